/*
 * Lets the user create a new scanned document. The fragment reads a title, description and key,
 * checks them, and asks the presenter to open the camera on a new temporary file. When the camera
 * returns with request code 4096, it builds a Document with the stored image path from the current
 * inputs. It then shows progress and passes that Document to DecryptImageTask with a
 * SaveTaskCallback. The presenter is created in onActivityCreated, and the CaptureFileHelper it
 * holds carries the pending image file between the capture request and onActivityResult.
 */
package app.scanadd;

import a.b.k.o;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.data.entity.Document;
import app.viewmodel.DocumentViewModel;
import app.scan.helper.CaptureFileHelper;
import app.scan.tasks.DecryptImageTask;

import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputLayout;

import info.easyapps.cryptoscan.R;

import java.io.File;
import java.io.IOException;

public class ScanAddFragment extends Fragment implements ScanAddView {
    public ScanAddPresenter presenter;
    /**
     * Stays 0 unless the launching intent has extras, in which case onCreate takes it from
     * "PARENT_ID". That key also reads as 0 when it is absent.
     */
    public int parentId = 0;

    public EditText titleInput;
    public EditText descriptionInput;
    public EditText keyInput;

    /**
     * Does nothing while the fragment is detached or has no view, so a background task finishing
     * late cannot touch a destroyed layout.
     */
    public void showProgress(boolean show) {
        if (isAdded()) {
            if (getView() != null) {
                ProgressBar progressBar = getView().findViewById(R.id.scan_add_progress);
                progressBar.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(
                R.layout.fragment_scanadd,
                container,
                false
        );

        titleInput = view.findViewById(R.id.scan_add_document_title);
        descriptionInput = view.findViewById(R.id.scan_add_document_description);
        keyInput = view.findViewById(R.id.scan_add_document_key);

        Chip scanChip = view.findViewById(R.id.scan_add_scan_chip);
        // Old errors are cleared first so only the current problems are shown. The Document built
        // here has no image path yet; it exists for the completeness check and to supply the file
        // name.
        scanChip.setOnClickListener(c -> {
            try {
                TextInputLayout titleLayout = view.findViewById(R.id.scan_add_title_layout);
                TextInputLayout keyLayout = view.findViewById(R.id.scan_add_key_layout);
                titleLayout.setError(null);
                keyLayout.setError(null);

                Document doc = new Document(
                        o.e(titleInput.getText().toString()),
                        titleInput.getText().toString(),
                        descriptionInput.getText().toString(),
                        null,
                        null,
                        keyInput.getText().toString(),
                        1,
                        parentId
                );

                // Errors are only set for an empty title or an empty key; the camera is started
                // only when the document is complete.
                if (doc.isIncomplete()) {
                    if (titleInput.getText().toString().isEmpty()) {
                        titleLayout.setError(getString(R.string.scan_add_empty_title));
                    }

                    if (keyInput.getText().toString().isEmpty()) {
                        keyLayout.setError(getString(R.string.scan_add_empty_key));
                    }
                } else {
                    ((ScanAddPresenterImpl) presenter).captureImage(doc.fileName);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        });

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The presenter is only built here, so the scan chip's handler depends on
        // onActivityCreated having run first.
        DocumentViewModel documentViewModel = ViewModelProviders.of(this).get(DocumentViewModel.class);
        CaptureFileHelper fileHelper = new CaptureFileHelper(getContext());
        presenter = new ScanAddPresenterImpl(this, fileHelper, documentViewModel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extras come from the host activity's intent, not from fragment arguments.
        Bundle extra = getActivity().getIntent().getExtras();
        if (extra != null) {
            parentId = extra.getInt("PARENT_ID");
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ScanAddPresenterImpl presenterImpl = (ScanAddPresenterImpl) presenter;
        // 4096 is the request code that captureImage passes to startActivityForResult.
        if (requestCode == 4096 && resultCode == Activity.RESULT_OK) {
            File imageFile = presenterImpl.fileHelper.imageFile;
            // The file is checked for existence because the camera may report success without the
            // file being there.
            if (imageFile != null && imageFile.exists()) {
                // Store the captured image as a new document
                ScanAddFragment fragment = (ScanAddFragment) presenterImpl.view;
                String imagePath = presenterImpl.fileHelper.imageFile.getAbsolutePath();
                // The inputs are read again at result time, so edits made while the camera was
                // open are saved with the image path.
                Document doc = new Document(
                        o.e(fragment.titleInput.getText().toString()),
                        fragment.titleInput.getText().toString(),
                        fragment.descriptionInput.getText().toString(),
                        imagePath,
                        null,
                        fragment.keyInput.getText().toString(),
                        1,
                        fragment.parentId
                );

                ScanAddPresenterImpl savePresenter = (ScanAddPresenterImpl) fragment.presenter;
                ((ScanAddFragment) savePresenter.view).showProgress(true);
                // The spinner is turned on before the asynchronous task starts; the callback holds
                // the presenter so it can reach the view afterwards.
                new DecryptImageTask(new SaveTaskCallback(savePresenter)).execute(doc);
            } else {
                // Clearing the pending file makes a later result not reuse an image from an
                // earlier capture.
                presenterImpl.fileHelper.imageFile = null;
            }
        } else {
            // Capture cancelled or failed: forget the pending image file
            presenterImpl.fileHelper.imageFile = null;
        }
    }
}
