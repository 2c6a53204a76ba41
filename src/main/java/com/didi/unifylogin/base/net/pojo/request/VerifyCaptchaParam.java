/*
 * Carries the scene, phone number and code of one captcha check. The scene is fixed at
 * construction, and the setters return this so that cell and code can be chained.
 */
package com.didi.unifylogin.base.net.pojo.request;

import android.content.Context;

public class VerifyCaptchaParam {

    private final int sceneNum;
    /**
     * cell and code stay null until their setters are called.
     */
    private String cell;
    private String code;

    public VerifyCaptchaParam(Context context, int sceneNum) {
        this.sceneNum = sceneNum;
    }

    public VerifyCaptchaParam setCell(String cell) {
        this.cell = cell;
        return this;
    }

    public VerifyCaptchaParam setCode(String code) {
        this.code = code;
        return this;
    }

    public int getSceneNum() {
        return sceneNum;
    }

    public String getCell() {
        return cell;
    }

    public String getCode() {
        return code;
    }
}
