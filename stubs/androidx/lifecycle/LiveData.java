// Stand-in for androidx's LiveData: holds a value and hands each new one, on the main thread, to
// the observers whose fragment is added.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;
import java.util.Map;

public class LiveData<T> {
    public interface Observer<T> {
        void onChanged(T value);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<Observer<? super T>, Fragment> observers = new LinkedHashMap<>();

    /** The first observer makes the data active. */
    public void observe(Fragment owner, Observer<? super T> observer) {
        observers.put(observer, owner);
        if (observers.size() == 1) {
            onActive();
        }
    }

    protected void onActive() {
    }

    /** Sets the value on the main thread and tells the observers. */
    protected void postValue(T value) {
        mainHandler.post(() -> {
            for (Map.Entry<Observer<? super T>, Fragment> entry : observers.entrySet()) {
                if (entry.getValue().isAdded()) {
                    entry.getKey().onChanged(value);
                }
            }
        });
    }
}
