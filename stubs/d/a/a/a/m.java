// Stand-in for the tap-target prompt library's id resources under their shrunk name.
package d.a.a.a;

import android.view.View;

public final class m {
    /**
     * A runtime-generated id, not a fixed resource id.
     */
    public static final int material_target_prompt_view = View.generateViewId();
}
