// Stand-in for androidx's AsyncListDiffer job under its shrunk name: off the main thread it
// hands a new list back, and on the main thread, if no newer list came meanwhile, it makes the
// list current and redraws every row (no per-item diff is computed).
package a.r.d;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class d_2 implements Runnable {
    public final e differ;
    public final List newList;
    public final int generation;
    public final Runnable commitCallback;

    public d_2(e differ, List oldList, List newList, int generation, Runnable commitCallback) {
        this.differ = differ;
        this.newList = newList;
        this.generation = generation;
        this.commitCallback = commitCallback;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (differ.g == generation) {
                List previousList = differ.f;
                differ.e = newList;
                differ.f = Collections.unmodifiableList(newList);
                differ.a.notifyDataSetChanged();
                differ.a(previousList, commitCallback);
            }
        });
    }
}
