// Stand-in for the tap-target prompt library's circle focal under its shrunk name.
package d.a.a.a.p.f;

import android.graphics.Paint;

import d.a.a.a.p.b_2;

public class a_2 extends b_2 {
    public final Paint c = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The radius. */
    public float f;
    /** The alpha. */
    public int h;
}
