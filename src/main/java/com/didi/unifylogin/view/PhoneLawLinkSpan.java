/*
 * Clickable span for an operator's legal text in one-key login, backed by the phone model's law
 * URL and law name. A tap opens that URL in the host view's activity and records a click event
 * tagged with the law name. Drawing turns the underline off.
 */
package com.didi.unifylogin.view;

import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.didi.thirdpartylogin.base.onekey.OneKeyPhoneModel;
import com.didi.unifylogin.utils.TrackEvent;
import com.didi.unifylogin.utils.WebLinkUtils;

class PhoneLawLinkSpan extends ClickableSpan{

    final OneKeyLoginView host;
    final OneKeyPhoneModel phoneModel;

    PhoneLawLinkSpan(OneKeyLoginView fragment, OneKeyPhoneModel oneKeyPhoneModel) {
        host = fragment;
        phoneModel = oneKeyPhoneModel;
    }

    @Override
    public void onClick(View widget) {
        // TextUtils.isEmpty is true for both null and empty, so a missing URL makes the tap do
        // nothing, and no tracking event is sent either.
        if(!TextUtils.isEmpty(phoneModel.getLawUrl())) {
            WebLinkUtils.openLink(host.getActivity(), phoneModel.getLawUrl());
            //埋点统计
        new TrackEvent("pub_pas_one_click_login_law_link_ck").addParam("", phoneModel.getLawName()).send();
        }

    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Without a super call, the link colour is not applied; only the underline setting
        // changes.
        ds.setUnderlineText(false);
    }
}
