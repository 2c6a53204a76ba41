package com.didi.unifylogin.presenter;

public class CaptchaPresenter {

    private final int sceneNum;

    /**
     * @param sceneNum the sign-in scene the captcha belongs to
     */
    public CaptchaPresenter(int sceneNum) {
        this.sceneNum = sceneNum;
    }

    public int getSceneNum() {
        return sceneNum;
    }
}
