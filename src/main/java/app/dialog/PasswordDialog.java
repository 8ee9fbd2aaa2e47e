package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import info.easyapps.cryptoscan.R;

/**
 * Shows a given passphrase read-only, with a single OK button that dismisses it.
 */
public class PasswordDialog extends DialogFragment {

    public String passphrase;

    public PasswordDialog() {
    }

    public PasswordDialog(String passphrase) {
        this.passphrase = passphrase;
        Bundle arguments = new Bundle();
        arguments.putString("passphrase", passphrase);
        setArguments(arguments);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Pass null as the parent view because its going in the dialog layout
        final View V = View.inflate(getContext(), 
R.layout.dialog_password, null);
        TextView passwordTextView = V.findViewById(R.id.dialog_password_passphrase);
        passphrase = getArguments().getString("passphrase");
        // The text is set on the inflated view before it goes into the builder, so it is already
        // there when the dialog first appears.
        passwordTextView.setText(passphrase);

        // Inflate and set the layout for the dialog
        builder.setView(V)
                // Add action buttons
                .setPositiveButton(R.string.dialog_ok, (dialog, id) -> dismiss());
        return builder.create();
    }
}
