package com.didi.unifylogin.base.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.didi.unifylogin.base.net.pojo.request.VerifyCaptchaParam;
import com.didi.unifylogin.server.SignInServer;

/**
 * The sign-in requests; their answers arrive on the main thread.
 */
public final class LoginNetModel {

    public interface VerifyCallback {
        /**
         * @param error null when the code is accepted, else why it is refused
         */
        void onResult(String error);
    }

    private static LoginNetModel instance;

    private LoginNetModel() {
    }

    public static synchronized LoginNetModel getInstance(Context context) {
        if (instance == null) {
            instance = new LoginNetModel();
        }
        return instance;
    }

    public void verifyCaptcha(VerifyCaptchaParam param, VerifyCallback callback) {
        String error = SignInServer.verifyCaptcha(param.getSceneNum(), param.getCell(), param.getCode());
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(error));
    }
}
