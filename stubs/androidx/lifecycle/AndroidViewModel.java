// Stand-in for androidx's AndroidViewModel: a view model holding the application.
package androidx.lifecycle;

import android.app.Application;

public class AndroidViewModel {
    public final Application application;

    public AndroidViewModel(Application application) {
        this.application = application;
    }
}
