/*
 * Reads the scene and phone number from its arguments and builds a code field whose completion
 * goes to CaptchaCodeCallback. While loading, the field is disabled so no second code can be
 * typed. CaptchaVerifyCallback calls hideLoading and then either onCaptchaAccepted, which finishes
 * the activity with RESULT_OK, or onCaptchaRefused, which clears the field and shows the error.
 */
package com.didi.unifylogin.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.presenter.CaptchaPresenter;
import com.didi.unifylogin.utils.customview.CodeInputView;

/**
 * The captcha step of the sign-in: the code sent to the phone number is typed in and verified.
 */
public class CaptchaFragment extends Fragment {

    private static final String ARG_SCENE = "scene";
    private static final String ARG_CELL = "cell";

    /**
     * Package-private, like codeInputView, so other classes of this package can read it directly.
     */
    CaptchaPresenter presenter;
    CodeInputView codeInputView;
    private FragmentMessenger messenger;
    private TextView loadingView;

    /**
     * The values go through the arguments bundle so onCreate can rebuild the presenter and
     * messenger after the fragment is recreated.
     */
    public static CaptchaFragment newInstance(int sceneNum, String cell) {
        Bundle arguments = new Bundle();
        arguments.putInt(ARG_SCENE, sceneNum);
        arguments.putString(ARG_CELL, cell);
        CaptchaFragment fragment = new CaptchaFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the arguments were never set; a missing scene key reads as 0
        // and a missing cell as null.
        presenter = new CaptchaPresenter(requireArguments().getInt(ARG_SCENE));
        messenger = new FragmentMessenger(requireArguments().getString(ARG_CELL));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        codeInputView = new CodeInputView(requireContext());
        codeInputView.setInputCompleteListener(new CaptchaCodeCallback(this));
        loadingView = new TextView(requireContext());
        // Stays hidden until showLoading runs.
        loadingView.setVisibility(View.GONE);
        root.addView(codeInputView);
        root.addView(loadingView);
        return root;
    }

    public FragmentMessenger getMessenger() {
        return messenger;
    }

    public void showLoading(String text) {
        loadingView.setText(text);
        loadingView.setVisibility(View.VISIBLE);
        // Disabling the field blocks typing another code while a check runs; hideLoading reverses
        // both steps.
        codeInputView.setEnabled(false);
    }

    void hideLoading() {
        loadingView.setVisibility(View.GONE);
        codeInputView.setEnabled(true);
    }

    /** The code was accepted: the sign-in goes on past this step. */
    void onCaptchaAccepted() {
        // requireActivity throws once the fragment is detached; CaptchaVerifyCallback checks
        // isAdded before calling here.
        Activity activity = requireActivity();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    void onCaptchaRefused(String message) {
        // Clearing first leaves an empty field for the retry; empty text is not four characters
        // long, so the completion listener is not called.
        codeInputView.clearCode();
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }
}
