// Stand-in for Room's RoomTrackingLiveData under its shrunk name: runs its query in the
// background when first observed and again whenever the tracker refreshes it.
package a.s;

import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import java.util.concurrent.Callable;

public class l<T> extends LiveData<T> {
    public final f container;
    public final Callable<T> computeFunction;
    public final String[] tableNames;

    public l(i database, f container, boolean inTransaction, Callable<T> computeFunction, String[] tableNames) {
        this.container = container;
        this.computeFunction = computeFunction;
        this.tableNames = tableNames;
    }

    @Override
    protected void onActive() {
        container.liveQueries.add(this);
        refresh();
    }

    public void refresh() {
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                postValue(computeFunction.call());
            } catch (Exception e) {
                throw new RuntimeException("Exception while computing database live data.", e);
            }
        });
    }
}
