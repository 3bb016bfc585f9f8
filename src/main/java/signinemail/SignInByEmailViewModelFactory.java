/*
 * Dagger factory that builds a SignInByEmailViewModel from four providers, fetching every
 * dependency anew on each get call.
 */
package signinemail;

import com.welmetor.yogaclub.feature.main.signing.signin.presentation.SignInByEmailViewModel;

import app.domain.GalvenorService;
import app.domain.SignInUseCase;
import app.googlefit.ShouldShowGoogleFitAuthUseCase;
import javax.inject.Provider;
import navigation.Navigator;
import dagger.internal.Factory;

public final class SignInByEmailViewModelFactory implements Factory<SignInByEmailViewModel> {
    public final Provider<GalvenorService> analyticsProvider;
    public final Provider<SignInUseCase> repositoryProvider;
    public final Provider<ShouldShowGoogleFitAuthUseCase> useCaseProvider;
    public final Provider<Navigator> validatorProvider;

    /**
     * Callers pass the providers in this parameter order (Navigator, SignInUseCase,
     * ShouldShowGoogleFitAuthUseCase, GalvenorService), not in the order the fields are declared.
     */
    public SignInByEmailViewModelFactory(Provider<Navigator> provider, Provider<SignInUseCase> provider2, Provider<ShouldShowGoogleFitAuthUseCase> provider3, Provider<GalvenorService> provider4) {
        this.validatorProvider = provider;
        this.repositoryProvider = provider2;
        this.useCaseProvider = provider3;
        this.analyticsProvider = provider4;
    }

    @Override
    public final SignInByEmailViewModel get() {
        // Arguments follow that same Navigator, SignInUseCase, ShouldShowGoogleFitAuthUseCase,
        // GalvenorService order, which must match the view model's constructor.
        return new SignInByEmailViewModel(this.validatorProvider.get(), this.repositoryProvider.get(), this.useCaseProvider.get(), this.analyticsProvider.get());
    }
}
