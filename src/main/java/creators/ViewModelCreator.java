package creators;

import androidx.lifecycle.ViewModel;

/** Makes the ViewModel [T] from its dependencies (a screen's Dagger-style ViewModel factory). */
public interface ViewModelCreator<T extends ViewModel> {
    ViewModel create();
}
