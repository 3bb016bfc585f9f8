/*
 * Dagger factory that creates a new SuccessRegistrationViewModel on every get call. It passes a
 * navigator and a ShouldShowGoogleFitAuthUseCase, each taken from its provider at that moment.
 */
package app.registration.success;

import com.welmetor.yogaclub.feature.main.signing.success_registration.presentation.SuccessRegistrationViewModel;

import navigation.SuccessRegistrationNavigator;
import dagger.internal.Factory;
import javax.inject.Provider;

import app.googlefit.ShouldShowGoogleFitAuthUseCase;

public final class RegistrationViewModelFactory implements Factory<SuccessRegistrationViewModel> {
    public final Provider<SuccessRegistrationNavigator> registrationProvider;
    public final Provider<ShouldShowGoogleFitAuthUseCase> profileProvider;
    
    public RegistrationViewModelFactory(
            Provider<SuccessRegistrationNavigator> registrationProvider,
            Provider<ShouldShowGoogleFitAuthUseCase> profileProvider
    ) {
        super();
        this.registrationProvider = registrationProvider;
        this.profileProvider = profileProvider;
    }

    @Override
    public final SuccessRegistrationViewModel get() {
        // The navigator goes first and the use case second; nothing is cached, so each call builds
        // a separate view model.
        return new SuccessRegistrationViewModel(registrationProvider.get(), profileProvider.get());
    }
}
