package app.scanadd;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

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

    /**
     * Creates a uniquely named .jpg under files/documents, prefixed with fileName, then starts the
     * camera for result 4096. createTempFile throws IllegalArgumentException for a prefix shorter
     * than three characters.
     */
    public void captureImage(String fileName) throws IOException {
        // Create the target file and hand its URI to the camera app
        File documentsDir = new File(fileHelper.context.getFilesDir(), "documents");
        if (!documentsDir.exists()) {
            // The result of mkdir is ignored. A missing directory surfaces as an IOException from
            // createTempFile.
            documentsDir.mkdir();
        }
        File imageFile = fileHelper.imageFile = File.createTempFile(fileName, ".jpg", documentsDir);
        // The authority string must match the FileProvider declared for this app.
        fileHelper.imageUri = FileProvider.getUriForFile(fileHelper.context,
                "info.easyapps.cryptoscan.fileprovider", imageFile);

        Uri imageUri = fileHelper.imageUri;
        Fragment fragment = (ScanAddFragment) view;
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // If no camera app resolves, nothing is launched and imageFile stays set.
        if (intent.resolveActivity(fragment.getContext().getPackageManager()) != null) {
            // "output" is MediaStore.EXTRA_OUTPUT, so the camera writes the full image into the
            // file.
            intent.putExtra("output", imageUri);
            // 65536 is MATCH_DEFAULT_ONLY. Every matching activity gets read and write permission
            // (1|2 = 3), because the file is private to the app.
            for (ResolveInfo info : fragment.getContext().getPackageManager().queryIntentActivities(intent, 65536)) {
                String packageName = info.activityInfo.packageName;
                fragment.getContext().grantUriPermission(packageName, imageUri, 3);
            }
            fragment.startActivityForResult(intent, 4096);
        }
    }
}
