/*
 * Applies a verification result, posted to the main thread by LoginNetModel, to the fragment held
 * by the code callback.
 */
package com.didi.unifylogin.view;

import com.didi.unifylogin.base.model.LoginNetModel;

class CaptchaVerifyCallback implements LoginNetModel.VerifyCallback {

    final CaptchaCodeCallback codeCallback;

    CaptchaVerifyCallback(CaptchaCodeCallback codeCallback) {
        this.codeCallback = codeCallback;
    }

    @Override
    public void onResult(String error) {
        CaptchaFragment fragment = codeCallback.fragment;
        // A fragment that is no longer added has no activity or views to update, so the result is
        // dropped.
        if (!fragment.isAdded()) {
            return;
        }
        fragment.hideLoading();
        // Null means accepted; any other string is the refusal message shown to the user.
        if (error == null) {
            fragment.onCaptchaAccepted();
        } else {
            fragment.onCaptchaRefused(error);
        }
    }
}
