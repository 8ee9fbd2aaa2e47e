// Stand-in for androidx's DialogFragment under its shrunk member names: a framework
// DialogFragment whose onCreate and onCreateDialog call the shrunk hooks.
package a.m.a;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;

public class c_2 extends DialogFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return f(savedInstanceState);
    }

    /** onCreate */
    public void b(Bundle savedInstanceState) {
    }

    /** onCreateDialog */
    public Dialog f(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    public Fragment t() {
        return getTargetFragment();
    }

    public Activity g() {
        return getActivity();
    }

    public Context k() {
        return getContext();
    }

    public void a(boolean allowStateLoss, boolean fromOnDismiss) {
        dismiss();
    }

    public void a(Fragment target, int requestCode) {
        setTargetFragment(target, requestCode);
    }

    public void a(k manager, String tag) {
        show(manager.a, tag);
    }
}
