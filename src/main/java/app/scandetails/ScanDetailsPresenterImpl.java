/*
 * Loads a document for the details screen. It shows the fragment's spinner, then runs
 * ReceiveImageTask with the URI and password, and the result goes to a DetailsCallbackImpl that
 * holds this presenter.
 */
package app.scandetails;

import android.content.Context;
import android.net.Uri;

import app.scan.tasks.ReceiveImageTask;
import app.scan.tasks.ScanResultCallback;

public class ScanDetailsPresenterImpl implements ScanDetailsPresenter {
    public final ScanDetailsView view;

    public ScanDetailsPresenterImpl(final ScanDetailsView view) {
        this.view = view;
    }

    public void loadDocument(final Uri uri, final String password, final Context context) {
        ((ScanDetailsFragment) view).showProgress(true);
        // The task runs asynchronously, so this method returns while the spinner is still showing.
        new ReceiveImageTask(password, context, new DetailsCallbackImpl(this)).execute(uri);
    }
}
