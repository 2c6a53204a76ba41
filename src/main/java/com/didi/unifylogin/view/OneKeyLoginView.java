/*
 * Builds one TextView from the formatted terms sentence, turning the agreement name and the
 * carrier's terms name each into a tappable span. The carrier name comes from OneKeyPhoneModel,
 * which is built fresh each time the view is created.
 */
package com.didi.unifylogin.view;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.didi.one.unifylogin.login.R;
import com.didi.thirdpartylogin.base.onekey.OneKeyPhoneModel;

/**
 * The one-key sign-in screen: its terms text links the user agreement and the carrier's terms.
 */
public class OneKeyLoginView extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        OneKeyPhoneModel phoneModel = new OneKeyPhoneModel(requireContext());
        String lawName = getString(R.string.login_unify_law_name);
        String phoneLawName = phoneModel.getLawName();
        String terms = getString(R.string.login_unify_onekey_terms, lawName, phoneLawName);
        SpannableString text = new SpannableString(terms);
        // The formatted text must contain the agreement name; indexOf would return -1 and setSpan
        // would then throw.
        int lawStart = terms.indexOf(lawName);
        text.setSpan(new LawLinkSpan(this), lawStart, lawStart + lawName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // lastIndexOf searches from the end, so when a name occurs twice the carrier link goes on
        // the last occurrence while the agreement link uses the first.
        int phoneLawStart = terms.lastIndexOf(phoneLawName);
        text.setSpan(new PhoneLawLinkSpan(this, phoneModel), phoneLawStart, phoneLawStart + phoneLawName.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView termsView = new TextView(requireContext());
        termsView.setText(text);
        // Without this movement method, the text view does not pass taps on to the link spans.
        termsView.setMovementMethod(LinkMovementMethod.getInstance());
        return termsView;
    }
}
