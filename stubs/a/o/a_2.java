// Stand-in for androidx's AndroidViewModel under its shrunk name: a view model holding the
// application.
package a.o;

import android.app.Application;

public class a_2 {
    public final Application application;

    public a_2(Application application) {
        this.application = application;
    }
}
