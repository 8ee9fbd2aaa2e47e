// Stand-in for androidx's RecyclerView: a scrolling column with one row view for each of its
// adapter's items, all made again whenever the adapter changes.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends ScrollView {
    private final LinearLayout rows;
    private Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.view = this;
        layoutRows();
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /** Rows are always laid out in one column. */
    public void setLayoutManager(GridLayoutManager layoutManager) {
    }

    @SuppressWarnings("unchecked")
    private void layoutRows() {
        rows.removeAllViews();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // Every item gets a new holder with viewType 0 and nothing is recycled; androidx
            // passes getItemViewType(position) and binds only rows near the screen.
            ViewHolder holder = adapter.onCreateViewHolder(rows, 0);
            adapter.onBindViewHolder(holder, position);
            rows.addView(holder.itemView);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private RecyclerView view;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public void notifyDataSetChanged() {
            if (view != null) {
                view.layoutRows();
            }
        }

        /** Items were inserted at positionStart. */
        public void b(int positionStart, int itemCount) {
            // All rows are rebuilt here; androidx updates just the inserted range.
            notifyDataSetChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
