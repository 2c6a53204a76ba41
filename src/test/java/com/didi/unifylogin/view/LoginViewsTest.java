/*
 * Robolectric tests for the login screens: a captcha fragment that checks a typed code against the
 * one issued for a phone number, and a one-key login view whose agreement text carries clickable
 * links. Each test adds fragments to one shared FragmentActivity and drives them through their
 * views. It drains the main looper so posted work runs, then reads toasts, started intents, the
 * activity result and the lines logged under the TrackService tag.
 */
package com.didi.unifylogin.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.thirdpartylogin.carrier.CarrierOneKeySdk;
import com.didi.unifylogin.server.SignInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class LoginViewsTest {

    /**
     * Each test instance gets its own activity, and every fragment the test shows goes into its
     * content view, so finishing this activity ends the whole flow.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    /**
     * Adds the fragment with commitNow so its view exists as soon as this returns, which the tests
     * need before reaching into codeInputView or getView().
     */
    private <F extends Fragment> F show(F fragment) {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Messages logged under the TrackService tag, in logging order; Robolectric clears this log
     * between tests, so the list holds only this test's events.
     */
    private static List<String> tracked() {
        return ShadowLog.getLogsForTag("TrackService").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void fullCaptchaIsVerifiedForItsPhoneNumber() {
        // Registers 4321 as the valid code for this number; both the refused and the accepted
        // attempt below are checked against it.
        SignInServer.issueCaptcha("13800000001", "4321");
        CaptchaFragment refused = show(CaptchaFragment.newInstance(2, "13800000001"));
        refused.codeInputView.setText("1234");
        // The check runs as posted work, so the cleared input and the toast only appear after the
        // main looper is drained.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", refused.codeInputView.getCode());
        assertEquals("The code is wrong or has expired", ShadowToast.getTextOfLatestToast());

        CaptchaFragment accepted = show(CaptchaFragment.newInstance(2, "13800000001"));
        // Three digits are not yet a full code: nothing is submitted and the activity stays open
        // until the fourth digit arrives.
        accepted.codeInputView.setText("432");
        assertFalse(activity.isFinishing());
        accepted.codeInputView.append("1");
        // The second child of the fragment's root view is the loading label; it already reads
        // Verifying… before the looper runs, so it is set as soon as the fourth digit lands.
        TextView loading = (TextView) ((android.view.ViewGroup) accepted.getView()).getChildAt(1);
        assertEquals("Verifying…", loading.getText().toString());
        // Once the posted verification completes, the activity finishes with RESULT_OK.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void termsLinksOpenTheirPagesAndAreTracked() {
        // The carrier's terms name and link feed the PhoneLawLinkSpan; the name shows up at the
        // end of the agreement text asserted below.
        CarrierOneKeySdk.getInstance(activity).setTerms("Carrier Terms", "http://127.0.0.1/carrier-terms");
        TextView terms = (TextView) show(new OneKeyLoginView()).getView();
        Spanned text = (Spanned) terms.getText();
        assertEquals("I agree to the User Agreement and the Carrier Terms", text.toString());

        // Clicking the carrier link opens its URL and tracks the click event with the carrier
        // terms name as its value.
        text.getSpans(0, text.length(), PhoneLawLinkSpan.class)[0].onClick(terms);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://127.0.0.1/carrier-terms", opened.getDataString());
        assertEquals(List.of("pub_pas_one_click_login_law_link_ck {=Carrier Terms}"), tracked());

        // The user-agreement link starts no activity here but still tracks the same event, with an
        // empty value, as the second entry.
        text.getSpans(0, text.length(), LawLinkSpan.class)[0].onClick(terms);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("pub_pas_one_click_login_law_link_ck {=}", tracked().get(1));

        // With an empty link the carrier span neither opens a page nor tracks anything, so the log
        // stays at two entries.
        CarrierOneKeySdk.getInstance(activity).setTerms("Carrier Terms", "");
        TextView noLink = (TextView) show(new OneKeyLoginView()).getView();
        Spanned noLinkText = (Spanned) noLink.getText();
        noLinkText.getSpans(0, noLinkText.length(), PhoneLawLinkSpan.class)[0].onClick(noLink);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(2, tracked().size());
    }
}
