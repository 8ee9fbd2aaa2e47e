package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import info.easyapps.cryptoscan.R;

/**
 * Dialog asking for a passphrase. The listener is taken from t() in b(), so whatever t() is must
 * implement AskPasswordListener.
 */
public class AskPasswordDialog extends a.m.a.c_2 {

    public AskPasswordListener listener;

    public interface AskPasswordListener {
        void onPasswordEntered(a.m.a.c_2 dialog, String passphrase);
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);

        try {
            // A t() of the wrong type fails here, when the dialog is created, instead of later
            // when OK is clicked.
            listener = (AskPasswordListener) t();
        } catch (ClassCastException e) {
            throw new ClassCastException("Calling fragment must implement AskForPasswordDialogListener");
        }
    }

    @Override
    public Dialog f(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(g());
        // Pass null as the parent view because its going in the dialog layout
        final View V = View.inflate(k(), R.layout.dialog_password_ask, null);
        // Inflate and set the layout for the dialog
        builder.setView(V)
                // Add action buttons
                .setPositiveButton(R.string.dialog_ok, (dialog, id) -> {
                    EditText passwordEditText = V.findViewById(R.id.dialog_password_ask_passphrase);
                    // The text is passed as typed, possibly empty. Checking it is left to the
                    // listener.
                    listener.onPasswordEntered(AskPasswordDialog.this, passwordEditText.getText().toString());
                    a(false, false);
                })
                .setNeutralButton(R.string.dialog_cancel, (dialog, id) -> g().finish());
        return builder.create();
    }
}
