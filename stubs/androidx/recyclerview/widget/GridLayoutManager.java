// Stand-in for androidx's GridLayoutManager: RecyclerView lays its rows out itself.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager {
    /**
     * spanCount is ignored here; androidx lays items out in that many columns.
     */
    public GridLayoutManager(Context context, int spanCount) {
    }
}
