/*
 * Reacts to the outcome of a runtime storage permission check for one document, started from the
 * share action in MainFragment.FragmentWrapper. A grant for a document of type 1 passes that
 * document's private path, with the fragment's context and activity, to o.a. Any other type gets a
 * short snackbar on the fragment's view instead. A denial does nothing, and a rationale request
 * just lets the check go on.
 */
package app.main;

import a.b.k.o;

import androidx.fragment.app.Fragment;

import app.data.entity.Document;

import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import info.easyapps.cryptoscan.R;

public class FolderPermissionListener implements PermissionListener {

    /**
     * Gives access to the fragment, and through it to its context, activity, view and strings.
     */
    public final MainFragment.FragmentWrapper fragmentRef;
    public final Document item;

    public FolderPermissionListener(MainFragment.FragmentWrapper fragmentRef, Document item) {
        this.fragmentRef = fragmentRef;
        this.item = item;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        // Only documents of type 1 can be opened, folders show a hint instead
        if (item.documentType == 1) {
            // The context and activity are read from the fragment when the grant arrives, not when
            // the check started.
            o.a(fragmentRef.fragment.getContext(), item.privatePath, fragmentRef.fragment.getActivity());
        } else {
            Fragment fragment = fragmentRef.fragment;
            Snackbar.make(fragment.getView(), fragment.getString(R.string.main_not_possible_for_folders),
                    Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * A denial shows no message, so the share tap then seems to do nothing.
     */
    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        // Do nothing
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        // Continuing at once goes on with the request without showing any rationale first.
        token.continuePermissionRequest();
    }
}
