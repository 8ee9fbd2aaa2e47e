/*
 * Shows a stored scan and its info panel. The document URI always comes from the intent data. With
 * extras present, the passphrase and private path are taken from them and loading starts at once.
 * Without extras, a password dialog is shown, and its answer comes back through onPasswordEntered
 * to start the same load. The share action is only offered when a private path is known.
 */
package app.scandetails;

import a.b.k.o;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.dialog.AskPasswordDialog;

import info.easyapps.cryptoscan.R;

public class ScanDetailsFragment extends Fragment implements ScanDetailsView, AskPasswordDialog.AskPasswordListener {
    /**
     * An empty string means no private path, which hides and disables sharing.
     */
    public String filePath = "";
    public Uri fileUri;
    public ScanDetailsPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scandetails, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected would not run for this
        // fragment.
        setHasOptionsMenu(true);

        Intent intent = getActivity().getIntent();
        presenter = new ScanDetailsPresenterImpl(this);

        Bundle extra = intent.getExtras();
        fileUri = intent.getData();

        if (extra != null) {
            // getString returns null when "passphrase" is missing, and that null is passed to the
            // loader as it is.
            final String passphrase = intent.getExtras().getString("passphrase");
            filePath = intent.getExtras().getString("private_path", "");
            ((ScanDetailsPresenterImpl) presenter).loadDocument(fileUri, passphrase, getContext());
        } else {
            AskPasswordDialog dialog = new AskPasswordDialog();
            // Setting the target fragment is how the dialog finds this listener to deliver
            // onPasswordEntered.
            dialog.setTargetFragment(this, 1);
            dialog.show(getFragmentManager(), "document_passphrase_ask");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.documentdetails_actions, menu);
        MenuItem shareItem = menu.findItem(R.id.menu_scandetails_share);
        
        // The menu is inflated after onCreate, so filePath has already been read from the extras
        // here.
        if (filePath.isEmpty()) {
            shareItem.setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.menu_scandetails_info) {
            LinearLayout infoLayout = getView().findViewById(R.id.scandetails_info);
            // The info panel toggles between VISIBLE and INVISIBLE, sliding in from the right or
            // out to the right.
            if (infoLayout.getVisibility() == View.INVISIBLE) {
                infoLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_from_right));
                infoLayout.setVisibility(View.VISIBLE);
            } else {
                infoLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_to_right));
                infoLayout.setVisibility(View.INVISIBLE);
            }

            return true;
        } else if (item.getItemId() == R.id.menu_scandetails_share) {
            if (!filePath.isEmpty()) {
                o.a(getContext(), filePath, getActivity());
            }
        }

        // The share branch also reaches this point and returns false, even after handling the tap.
        return false;
    }

    @Override
    public void onPasswordEntered(DialogFragment dialog, final String userInput) {
        ((ScanDetailsPresenterImpl) presenter).loadDocument(fileUri, userInput, getContext());
    }

    /**
     * Does nothing while the fragment is detached or has no view, so a late-finishing load cannot
     * touch a destroyed layout.
     */
    public void showProgress(boolean visible) {
        if (isAdded()) {
            if (getView() != null) {
                RelativeLayout progressBar = getView().findViewById(R.id.scandetails_loading_indicator);
                progressBar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }
}
