/*
 * Clickable span for the one-key login legal text. A tap opens a web link in the host view's
 * activity and sends a click tracking event. Drawing turns the underline off.
 */
package com.didi.unifylogin.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.didi.unifylogin.utils.TrackEvent;
import com.didi.unifylogin.utils.WebLinkUtils;

class LawLinkSpan extends ClickableSpan{

    final OneKeyLoginView host;

    LawLinkSpan(OneKeyLoginView fragment) {
        host = fragment;
    }

    @Override
    public void onClick(View widget) {
        WebLinkUtils.openLink(host.getActivity(), "");
        //埋点统计
        new TrackEvent("pub_pas_one_click_login_law_link_ck").addParam("", "").send();

    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
            // Since super is not called, the paint's link colour is not applied either, so the
            // span keeps the surrounding text colour.
            ds.setUnderlineText(false);
    }
}
