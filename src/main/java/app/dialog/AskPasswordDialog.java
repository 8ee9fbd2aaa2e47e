package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import info.easyapps.cryptoscan.R;

/**
 * Dialog asking for a passphrase. The listener is taken from the target fragment in onCreate, so
 * the target must implement AskPasswordListener.
 */
public class AskPasswordDialog extends DialogFragment {

    public AskPasswordListener listener;

    public interface AskPasswordListener {
        void onPasswordEntered(DialogFragment dialog, String passphrase);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // A target of the wrong type fails here, when the dialog is created, instead of later
            // when OK is clicked.
            listener = (AskPasswordListener) getTargetFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException("Calling fragment must implement AskPasswordListener");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Pass null as the parent view because its going in the dialog layout
        final View V = View.inflate(getContext(), 
R.layout.dialog_password_ask, null);
        // Inflate and set the layout for the dialog
        builder.setView(V)
                // Add action buttons
                .setPositiveButton(R.string.dialog_ok, (dialog, id) -> {
                    EditText passwordEditText = V.findViewById(R.id.dialog_password_ask_passphrase);
                    // The text is passed as typed, possibly empty. Checking it is left to the
                    // listener.
                    listener.onPasswordEntered(AskPasswordDialog.this, passwordEditText.getText().toString());
                    dismiss();
                })
                .setNeutralButton(R.string.dialog_cancel, (dialog, id) -> getActivity().finish());
        return builder.create();
    }
}
