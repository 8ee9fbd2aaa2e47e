package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import info.easyapps.cryptoscan.R;

/**
 * Dialog for naming a new folder. Its only button is OK, and the captured folderId is reported
 * back as parentId.
 */
public class NewFolderDialog extends DialogFragment {

    public int folderId;
    public NewFolderListener listener;

    public interface NewFolderListener {
        void onFolderCreated(DialogFragment dialog, int parentId, String title, String description);
    }

    public NewFolderDialog() {
    }

    public NewFolderDialog(int folderId) {
        this.folderId = folderId;
        Bundle arguments = new Bundle();
        arguments.putInt("folderId", folderId);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        folderId = getArguments().getInt("folderId");

        try {
            // A target of the wrong type fails when the dialog is created. MainFragment implements
            // NewFolderListener for this.
            listener = (NewFolderListener) getTargetFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException("Calling fragment must implement NewFolderListener");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Pass null as the parent view because its going in the dialog layout
        final View V = View.inflate(getContext(), 
R.layout.dialog_new_folder, null);
        // Inflate and set the layout for the dialog
        builder.setView(V)
                // Add action buttons
                .setPositiveButton(R.string.dialog_ok, (dialog, id) -> {
                    EditText titleEdit = V.findViewById(R.id.dialog_new_folder_title_edit_text);
                    EditText descriptionEdit = V.findViewById(R.id.dialog_new_folder_description_edit_text);

                    // Title and description are passed unchecked, possibly empty. MainFragment
                    // rejects an empty title.
                    listener.onFolderCreated(NewFolderDialog.this, folderId, titleEdit.getText().toString(),
                            descriptionEdit.getText().toString());
                    dismiss();
                });
        return builder.create();
    }
}
