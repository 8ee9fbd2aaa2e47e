// Stand-in for androidx's FragmentManager under its shrunk name: holds the framework's manager.
package a.m.a;

import android.app.FragmentManager;

public class k {
    public final FragmentManager a;

    public k(FragmentManager manager) {
        a = manager;
    }
}
