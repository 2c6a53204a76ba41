/*
 * newInstance stores the message text in the fragment's arguments and onCreateDialog reads it
 * back, so the text survives the system recreating the fragment.
 */
package com.didi.sdk.foundation.permission.model;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * The dialog of a denied permission: its message in an alert dialog.
 */
public class PermissionDialogFragment extends DialogFragment {

    private static final String ARG_MESSAGE = "message";

    public static PermissionDialogFragment newInstance(String message) {
        PermissionDialogFragment fragment = new PermissionDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_MESSAGE, message);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The OK button's listener is null, so tapping it only dismisses the dialog and nobody is
        // told which choice was made.
        return new AlertDialog.Builder(requireContext())
                .setMessage(requireArguments().getString(ARG_MESSAGE))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
