// Stand-in for androidx's ViewModelProviders: the view-model provider of a fragment.
package androidx.lifecycle;

import androidx.fragment.app.Fragment;

public class ViewModelProviders {
    /**
     * Nothing checks that the fragment is attached here; androidx throws IllegalStateException for
     * a fragment with no activity.
     */
    public static ViewModelProvider of(Fragment fragment) {
        return new ViewModelProvider(fragment);
    }
}
