/*
 * Decrypts an encrypted document received through a content Uri, using a user-entered passphrase,
 * and shows it on the details screen. On failure it reports an error and asks for the passphrase
 * again. doInBackground builds a Document carrying the passphrase, decrypts into a timestamped
 * file under the app's files directory, and lets DocumentCipher fill in publicPath, title and
 * description; any failure yields null. onPostExecute reaches the ScanDetailsFragment through the
 * callback, which must be a DetailsCallbackImpl. It touches views only while the fragment is added
 * and has a view.
 */
package app.scan.tasks;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.data.entity.Document;
import app.dialog.AskPasswordDialog;
import app.scandetails.DetailsCallbackImpl;
import app.scandetails.ScanDetailsFragment;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;

import info.easyapps.cryptoscan.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Locale;

public class ReceiveImageTask extends AsyncTask<Uri, Integer, Document> {

    public final WeakReference<Context> contextRef;
    public final ScanResultCallback callback;
    public final String passphrase;

    public ReceiveImageTask(String passphrase, Context context, ScanResultCallback callback) {
        // A weak reference keeps the task from holding the context alive. If the context is
        // collected, doInBackground hits a null and returns null.
        this.contextRef = new WeakReference<>(context);
        this.callback = callback;
        this.passphrase = passphrase;
    }

    @Override
    public Document doInBackground(Uri... params) {
        DocumentCipher cipher = new DocumentCipher();
        String outputPath;
        Document d = null;
        try {
            // Starts from a Document holding the passphrase; its paths, title and description are
            // left for cryptFile to set.
            d = new Document(null, null, null, null, null, passphrase, 1, 0);
            Context c = contextRef.get();
            // Produces "<filesDir>/received/<millis>.jpg". Locale.ENGLISH keeps the digits ASCII
            // on any device locale, and cryptFile creates the "received" folder if it is missing.
            outputPath = new File(c.getFilesDir(), String.format(Locale.ENGLISH, "received/%d.jpg", System.currentTimeMillis())).getAbsolutePath();
            d = cipher.cryptFile(false, c.getContentResolver().openInputStream(params[0]), outputPath, d);
        } catch (Exception e) {
            // A wrong passphrase, an unreadable Uri or a missing header all end here as null,
            // which sends onPostExecute to the error branch.
            d = null;
        }
        return d;
    }

    @Override
    public void onPostExecute(Document document) {
        super.onPostExecute(document);

        // Success needs both a result and the publicPath that cryptFile sets only after decryption
        // completes.
        if (document != null && document.publicPath != null) {
            ((ScanDetailsFragment) ((DetailsCallbackImpl) callback).outer.view).showProgress(false);
            Fragment fragment = (ScanDetailsFragment) ((DetailsCallbackImpl) callback).outer.view;
            // The task can finish after the fragment is detached. Without this check, getView and
            // getString would act on a fragment with no host.
            if (fragment.isAdded()) {
                View view = fragment.getView();
                if (view != null) {
                    ImageView imageView = view.findViewById(R.id.scandetails_documentimage);
                    // Glide loads the decrypted file by path and ties the request to the
                    // fragment's lifecycle.
                    Glide.with(fragment).load(document.publicPath).centerCrop().into(imageView);
                    TextView titleView = view.findViewById(R.id.scandetails_document_title);
                    TextView descriptionView = view.findViewById(R.id.scandetails_document_description);
                    titleView.setText(document.documentTitle);
                    descriptionView.setText(document.documentDescription);
                    ((TextView) view.findViewById(R.id.scandetails_document_animated_title)).setText(document.documentTitle);
                    // slide the animated title out after a short delay
                    Animation animation = AnimationUtils.loadAnimation(fragment.getContext(), R.anim.slide_out_to_the_left);
                    LinearLayout layout = view.findViewById(R.id.scandetails_document_animated_title_layout);
                    // Delays the slide-out by 1000 ms so the title is readable before it leaves.
                    animation.setStartOffset(1000L);
                    layout.startAnimation(animation);
                    layout.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            ((ScanDetailsFragment) ((DetailsCallbackImpl) callback).outer.view).showProgress(false);
            Fragment fragment = (ScanDetailsFragment) ((DetailsCallbackImpl) callback).outer.view;
            if (fragment.isAdded()) {
                View view = fragment.getView();
                if (view != null) {
                    Snackbar.make(view, fragment.getString(R.string.scandetails_decryption_error), Snackbar.LENGTH_SHORT).show();
                    // ask for the passphrase again
                    AskPasswordDialog dialog = new AskPasswordDialog();
                    // Request code 1 with this fragment as target lets the dialog return the new
                    // passphrase to the details screen.
                    dialog.setTargetFragment(fragment, 1);
                    // The tag names the dialog in the fragment manager so it can be found again.
                    dialog.show(fragment.getFragmentManager(), "document_passphrase_ask");
                }
            }
        }
    }

}
