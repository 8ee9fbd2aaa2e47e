// Stand-in for androidx's Fragment: a framework Fragment that keeps its view models.
package androidx.fragment.app;

import java.util.HashMap;
import java.util.Map;

public class Fragment extends android.app.Fragment {
    /** This fragment's view models by class, made by ViewModelProvider. */
    public final Map<Class<?>, Object> viewModels = new HashMap<>();
}
