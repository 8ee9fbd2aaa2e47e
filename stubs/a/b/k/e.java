// Stand-in for appcompat's activity base under its shrunk name: a framework Activity whose f()
// gives its fragment manager.
package a.b.k;

import android.app.Activity;

import a.m.a.k;

public class e extends Activity {
    public k f() {
        return new k(getFragmentManager());
    }
}
