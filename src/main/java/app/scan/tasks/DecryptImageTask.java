/*
 * Encrypts a saved document image in the background, then either stores the document and closes
 * the screen or shows a save error. doInBackground derives an output path from the document's
 * public path and hands the file to DocumentCipher in encryption mode, which sets privatePath on
 * success. Any exception returns the input document unchanged. onPostExecute treats a non-null
 * privatePath as success and reaches the ScanAddFragment and its presenter through the callback,
 * which must be a SaveTaskCallback.
 */
package app.scan.tasks;

import android.app.Activity;
import android.os.AsyncTask;

import androidx.fragment.app.Fragment;

import app.data.entity.Document;
import app.scanadd.SaveTaskCallback;
import app.scanadd.ScanAddFragment;
import app.scanadd.ScanAddPresenterImpl;

import com.google.android.material.snackbar.Snackbar;

import info.easyapps.cryptoscan.R;

import java.io.FileInputStream;

public class DecryptImageTask extends AsyncTask<Document, Integer, Document> {

    public DecryptCallback callback;

    public DecryptImageTask(DecryptCallback callback) {
        this.callback = callback;
    }

    @Override
    public Document doInBackground(Document... params) {
        DocumentCipher cipher = new DocumentCipher();
        String exportPath;
        Document d = null;
        try {
            d = params[0];
            exportPath = d.publicPath;
            // Drops the last four characters, then swaps every "/documents" for "/encrypted":
            // "/x/documents/a.jpg" becomes "/x/documents/a" and then "/x/encrypted/a.crysc".
            exportPath = String.format("%s.crysc", exportPath.substring(0, exportPath.length()-4)).replace("/documents", "/encrypted");
            d = cipher.cryptFile(true, new FileInputStream(d.publicPath), exportPath, d);
        } catch (Exception e) {
            // The exception is discarded and the original document is returned, so onPostExecute
            // decides success by its privatePath alone.
            d = params[0];
        }
        return d;
    }

    @Override
    public void onPostExecute(Document document) {
        super.onPostExecute(document);

        if (document.privatePath != null) {
            SaveTaskCallback saveCallback = (SaveTaskCallback) callback;
            ((ScanAddFragment) saveCallback.presenter.view).showProgress(false);
            ScanAddPresenterImpl presenter = (ScanAddPresenterImpl) ((ScanAddFragment) saveCallback.presenter.view).presenter;
            // An incomplete document is not stored; clearing the helper's image file is the only
            // effect, and the screen stays open.
            if (document.isIncomplete()) {
                presenter.fileHelper.imageFile = null;
            } else {
                // The document is inserted before the activity reports RESULT_OK and finishes.
                presenter.viewModel.insert(document);
                Fragment fragment = (ScanAddFragment) presenter.view;
                fragment.getActivity().setResult(Activity.RESULT_OK);
                fragment.getActivity().finish();
            }
        } else {
            ((ScanAddFragment) ((SaveTaskCallback) callback).presenter.view).showProgress(false);
            Fragment fragment = (ScanAddFragment) ((SaveTaskCallback) callback).presenter.view;
            // getView is null once the fragment's view is destroyed, so the snackbar is skipped
            // then.
            if (fragment.getView() != null) {
                Snackbar.make(fragment.getView(), fragment.getString(R.string.scan_add_save_error), Snackbar.LENGTH_SHORT).show();
            }
        }
    }

}
