// Stand-in for the tap-target prompt library's activity finder under its shrunk name: the
// activity and the window view that prompts are added to.
package d.a.a.a;

import android.app.Activity;
import android.view.ViewGroup;

public class h {
    public final Activity a;

    public h(Activity activity) {
        a = activity;
    }

    public ViewGroup a() {
        return (ViewGroup) a.getWindow().getDecorView();
    }
}
