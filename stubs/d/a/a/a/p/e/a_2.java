// Stand-in for the tap-target prompt library's circle background under its shrunk name.
package d.a.a.a.p.e;

import android.graphics.Paint;

public class a_2 {
    public final Paint e = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The alpha. */
    public int f;
}
