// Stand-in for androidx's ContextCompat under its shrunk name: a colour resource.
package a.i.e;

import android.content.Context;

public class a_2 {
    public static int a(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
