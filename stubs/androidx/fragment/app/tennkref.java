/*
 * Stand-in for a dialog fragment under the short name that the app's build of androidx gave it;
 * the served androidx has no class of this name. It shows its message in an alert dialog.
 */
package androidx.fragment.app;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

public class tennkref extends DialogFragment {

    private static final String ARG_MESSAGE = "message";

    public static tennkref newInstance(String message) {
        tennkref fragment = new tennkref();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_MESSAGE, message);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(requireArguments().getString(ARG_MESSAGE))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
