// Stand-in for androidx's AsyncListDiffer under its shrunk name: the current list, its read-only
// view, the generation of the newest submitted list, and the adapter to update.
package a.r.d;

import android.os.AsyncTask;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public class e<T> {
    /** Where updates go. */
    public final RecyclerView.Adapter<?> a;
    public final Config b = new Config();
    public List<T> e;
    public List<T> f = Collections.emptyList();
    public int g;

    public e(RecyclerView.Adapter<?> adapter) {
        a = adapter;
    }

    /** onCurrentListChanged: runs the commit callback, if any. */
    public void a(List<T> previousList, Runnable commitCallback) {
        if (commitCallback != null) {
            commitCallback.run();
        }
    }

    public static class Config {
        /** The background executor. */
        public final Executor b = AsyncTask.THREAD_POOL_EXECUTOR;
    }
}
