/*
 * Supplies a ConnectGoogleFitViewModel by pulling one value from each of three stored providers on
 * each get call. The providers hold a navigator, a skip-auth use case and a sign-in helper,
 * whatever their field names suggest.
 */
package googlefit.state;

import androidx.lifecycle.ViewModel;

import com.welmetor.yogaclub.feature.main.googlefit.presentation.ConnectGoogleFitViewModel;

import app.signin.GoogleSignInHelper;
import app.googlefit.SkipGoogleFitAuthUseCase;
import navigation.ConnectGoogleFitNavigator;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConnectGoogleFitViewModelFactory implements Factory<ConnectGoogleFitViewModel> {
    /**
     * Despite its name, this provider yields the ConnectGoogleFitNavigator, and the next two yield
     * the skip use case and the sign-in helper.
     */
    public final Provider<ConnectGoogleFitNavigator> fitUseCaseProvider;
    public final Provider<SkipGoogleFitAuthUseCase> fitRepositoryProvider;
    public final Provider<GoogleSignInHelper> fitTrackerProvider;

    public ConnectGoogleFitViewModelFactory(
            Provider<ConnectGoogleFitNavigator> fitUseCaseProvider,
            Provider<SkipGoogleFitAuthUseCase> fitRepositoryProvider,
            Provider<GoogleSignInHelper> fitTrackerProvider
    ) {
        this.fitUseCaseProvider = fitUseCaseProvider;
        this.fitRepositoryProvider = fitRepositoryProvider;
        this.fitTrackerProvider = fitTrackerProvider;
    }

    @Override
    public final ConnectGoogleFitViewModel get() {
        // Argument order must match the view model constructor: navigator, then
        // SkipGoogleFitAuthUseCase, then GoogleSignInHelper.
        return new ConnectGoogleFitViewModel(
                fitUseCaseProvider.get(),
                fitRepositoryProvider.get(),
                fitTrackerProvider.get()
        );
    }
}
