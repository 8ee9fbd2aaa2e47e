// Stand-in for androidx's FragmentTransaction under its shrunk name: a framework transaction.
package a.m.a;

import android.app.Fragment;
import android.app.FragmentTransaction;

public class r {
    public final FragmentTransaction transaction;

    public r(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** Adds the fragment for op 1, the only op used. */
    public r a(int containerViewId, Fragment fragment, String tag, int op) {
        if (op == 1) {
            transaction.add(containerViewId, fragment, tag);
        }
        return this;
    }

    /** commit */
    public int a() {
        return transaction.commit();
    }
}
