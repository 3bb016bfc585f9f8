/*
 * Builds a CheckEmailViewModel on demand from the navigator provider.
 */
package checkemail2;

import com.welmetor.yogaclub.feature.main.check_email.presentation.CheckEmailViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import navigation.CheckEmailNavigator;

public final class CheckEmailViewModelFactory implements Factory<CheckEmailViewModel> {
    public final Provider<CheckEmailNavigator> checkEmailRepositoryProvider;

    public CheckEmailViewModelFactory(Provider<CheckEmailNavigator> checkEmailRepositoryProvider) {
        this.checkEmailRepositoryProvider = checkEmailRepositoryProvider;
    }

    @Override
    public final CheckEmailViewModel get() {
        // Each call reads the provider again and creates a fresh view model, so callers wanting
        // one shared instance must cache it themselves.
        return new CheckEmailViewModel(this.checkEmailRepositoryProvider.get());
    }

}
