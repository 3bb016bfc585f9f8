/*
 * Dagger factory that builds a SignUpViewModel from five injected providers. Each get() call
 * resolves every provider at that moment and passes the results to a new view model, so nothing is
 * cached here and each call returns a fresh instance.
 */
package app.signup;

import app.domain.CheckEmailUseCase;
import app.domain.GalvenorService;
import app.domain.SignUpByEmailUseCase;

import com.welmetor.yogaclub.feature.main.signing.signup.presentation.SignUpViewModel;

import javax.inject.Provider;

import resources.ResourceProvider;

import navigation.Navigator;

import dagger.internal.Factory;

public final class SignUpViewModelFactory implements Factory<SignUpViewModel> {
    /**
     * Providers are stored unresolved, in the constructor's argument order: navigator first and
     * GalvenorService last.
     */
    public final Provider<Navigator> sessionProvider;
    public final Provider<CheckEmailUseCase> profileProvider;
    public final Provider<SignUpByEmailUseCase> validatorProvider;
    public final Provider<ResourceProvider> eventsProvider;
    public final Provider<GalvenorService> resourceProvider;

    public SignUpViewModelFactory(Provider<Navigator> provider, Provider<CheckEmailUseCase> provider2, Provider<SignUpByEmailUseCase> provider3, Provider<ResourceProvider> provider4, Provider<GalvenorService> provider5) {
        this.sessionProvider = provider;
        this.profileProvider = provider2;
        this.validatorProvider = provider3;
        this.eventsProvider = provider4;
        this.resourceProvider = provider5;
    }

    @Override
    public final SignUpViewModel get() {
        // The argument order must match the SignUpViewModel constructor's parameter order.
        return new SignUpViewModel(this.sessionProvider.get(), this.profileProvider.get(), this.validatorProvider.get(), this.eventsProvider.get(), this.resourceProvider.get());
    }
}
