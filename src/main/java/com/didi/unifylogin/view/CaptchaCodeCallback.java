/*
 * Verifies a captcha once the code input is full: it shows a verifying message, then sends the
 * scene number, the messenger's cell and the code read back from the fragment's input view (not
 * the listener argument) to the verify request. A CaptchaVerifyCallback wrapping this listener
 * handles the reply.
 */
package com.didi.unifylogin.view;

import com.didi.one.unifylogin.login.R;
import com.didi.unifylogin.base.model.LoginNetModel;
import com.didi.unifylogin.base.net.pojo.request.VerifyCaptchaParam;
import com.didi.unifylogin.utils.customview.CodeInputView;

class CaptchaCodeCallback implements CodeInputView.InputCompleteListener{

    final CaptchaFragment fragment;

    CaptchaCodeCallback(CaptchaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInputComplete(String code) {
        fragment.showLoading(fragment.getString(R.string.login_unify_code_verifying));
        LoginNetModel.getInstance(fragment.getActivity()).verifyCaptcha(new VerifyCaptchaParam(fragment.getActivity(),
                fragment.presenter.getSceneNum()).setCell(fragment.getMessenger().getCell()).setCode(fragment.codeInputView.getCode()), new CaptchaVerifyCallback(this));
    }

}
