// Stand-in for androidx's ListAdapter: an adapter over the current list of its differ.
package androidx.recyclerview.widget;

public abstract class ListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final a.r.d.e<T> c_4;

    /**
     * diffCallback is ignored here; androidx diffs submitted lists with it.
     */
    protected ListAdapter(a.r.d.q.d_2<T> diffCallback) {
        c_4 = new a.r.d.e<>(this);
    }

    public T getItem(int position) {
        return c_4.f.get(position);
    }

    @Override
    public int getItemCount() {
        return c_4.f.size();
    }
}
