package viewmodels;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** The ViewModel factory of a Hilt-style dialog: the app's ViewModels, as its activity's factory makes them. */
public final class HiltViewModelUtils {
    private HiltViewModelUtils() {}

    public static ViewModelProvider.Factory getViewModelFactory(Fragment fragment) {
        return DefaultViewModelFactories.getActivityFactory(fragment.requireActivity(), new ViewModelProvider.NewInstanceFactory());
    }

    /** The same for a Hilt-style fragment: the app's ViewModels, as the fragment's component makes them. */
    public static ViewModelProvider.Factory getHiltViewModelFactory(Fragment fragment) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, new ViewModelProvider.NewInstanceFactory());
    }
}
