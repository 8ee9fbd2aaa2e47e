// Stand-in for androidx's ViewModelProvider: a fragment's view models, each made with the
// application on first use.
package androidx.lifecycle;

import android.app.Application;

import androidx.fragment.app.Fragment;

public class ViewModelProvider {
    private final Fragment fragment;

    public ViewModelProvider(Fragment fragment) {
        this.fragment = fragment;
    }

    /** The fragment's view model of this class, made with the application on first use. */
    public <T> T get(Class<T> modelClass) {
        Object model = fragment.viewModels.get(modelClass);
        if (model == null) {
            try {
                // Only a constructor taking an Application is tried here; androidx's default
                // factory would also build a model through a no-argument constructor.
                model = modelClass.getConstructor(Application.class).newInstance(fragment.getActivity().getApplication());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
            fragment.viewModels.put(modelClass, model);
        }
        return modelClass.cast(model);
    }
}
