/*
 * Starts the camera for the scan-add screen. It creates a temporary JPEG in the app's private
 * "documents" folder, turns it into a FileProvider content URI, and asks a camera app to write the
 * full picture there. Both the file and the URI are stored on the shared CaptureFileHelper, which
 * the fragment reads when the result comes back.
 */
package app.scanadd;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import app.viewmodel.DocumentViewModel;
import app.scan.helper.CaptureFileHelper;

import java.io.File;
import java.io.IOException;

public class ScanAddPresenterImpl implements ScanAddPresenter {
    public final ScanAddView view;
    public final CaptureFileHelper fileHelper;
    public final DocumentViewModel viewModel;


    public ScanAddPresenterImpl(final ScanAddView view, final CaptureFileHelper fileHelper, DocumentViewModel viewModel) {
        this.view = view;
        this.fileHelper = fileHelper;
        this.viewModel = viewModel;
    }

    public void captureImage(String fileName) throws IOException {
        // Create the target file and hand its URI to the camera app
        File documentsDir = new File(fileHelper.context.getFilesDir(), "documents");
        // mkdir creates only this one level, under the app's files directory.
        if (!documentsDir.exists()) {
            documentsDir.mkdir();
        }
        // createTempFile adds a random part between the prefix and ".jpg". Its prefix must be at
        // least three characters, otherwise it throws IllegalArgumentException.
        File imageFile = fileHelper.imageFile = File.createTempFile(fileName, ".jpg", documentsDir);
        // The authority must match a declared FileProvider whose paths include this folder,
        // otherwise getUriForFile throws.
        fileHelper.imageUri = FileProvider.getUriForFile(fileHelper.context,
                "info.easyapps.cryptoscan.fileprovider", imageFile);

        Uri imageUri = fileHelper.imageUri;
        Fragment fragment = (ScanAddFragment) view;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With no camera app installed nothing is launched, and the temp file stays recorded in
        // the helper.
        if (intent.resolveActivity(fragment.getContext().getPackageManager()) != null) {
            // The camera writes the full image into the file.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // Every matching activity gets read and write permission, because the file is private
            // to the app.
            for (ResolveInfo info : fragment.getContext().getPackageManager().queryIntentActivities(intent,
                    PackageManager.MATCH_DEFAULT_ONLY)) {
                String packageName = info.activityInfo.packageName;
                fragment.getContext().grantUriPermission(packageName, imageUri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            // The result comes back to the fragment's onActivityResult under request code 4096.
            fragment.startActivityForResult(intent, 4096);
        }
    }
}
