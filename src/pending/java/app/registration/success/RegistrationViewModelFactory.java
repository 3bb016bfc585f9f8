package app.registration.success;

import androidx.lifecycle.ViewModel;

import com.welmetor.yogaclub.feature.main.signing.success_registration.presentation.SuccessRegistrationViewModel;

import navigation.RegistrationNavigator;

import app.googlefit.ShouldShowGoogleFitAuthUseCase;

public final class RegistrationViewModelFactory implements d1.b_2<SuccessRegistrationViewModel> {
    public final fp.a_2<RegistrationNavigator> registrationProvider;
    public final fp.a_2<ShouldShowGoogleFitAuthUseCase> profileProvider;
    
    public RegistrationViewModelFactory(
            fp.a_2<RegistrationNavigator> registrationProvider,
            fp.a_2<ShouldShowGoogleFitAuthUseCase> profileProvider
    ) {
        super();
        this.registrationProvider = registrationProvider;
        this.profileProvider = profileProvider;
    }

    @Override
    public final ViewModel a() {
        return new SuccessRegistrationViewModel(registrationProvider.get(), profileProvider.get());
    }
}
