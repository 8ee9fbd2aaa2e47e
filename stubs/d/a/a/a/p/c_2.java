// Stand-in for the tap-target prompt library's options under their shrunk name.
package d.a.a.a.p;

import android.graphics.Color;
import android.view.View;
import android.view.animation.Interpolator;

import d.a.a.a.h;

public class c_2 {
    /** Finds the activity's views. */
    public final h a;
    /** Whether a target is set. */
    public boolean b;
    /** The target. */
    public View c_4;
    /** A view drawn in the target's place, or null for the target itself. */
    public View d_4;
    /** The title. */
    public CharSequence e;
    /** The text under it. */
    public CharSequence f;
    /** The background colour. */
    public int i;
    /** The focal colour. */
    public int j = Color.WHITE;
    /** The focal radius. */
    public float k;
    /** The reveal's interpolator. */
    public Interpolator q;
    /** Whether the focal ring ripples. */
    public boolean G = true;
    /** The background shape. */
    public final d.a.a.a.p.e.a_2 K = new d.a.a.a.p.e.a_2();
    /** The focal shape. */
    public final b_2 L = new d.a.a.a.p.f.a_2();

    public c_2(h resourceFinder) {
        a = resourceFinder;
        k = 44 * resourceFinder.a.getResources().getDisplayMetrics().density;
    }
}
