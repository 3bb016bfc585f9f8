/*
 * Dagger factory that returns a fresh SetEmailViewModel from four providers on every get().
 */
package email;

import app.domain.CheckEmailUseCase;
import app.email.SaveUnconfirmedEmailUseCase;
import resources.ResourceProvider;

import com.welmetor.yogaclub.feature.main.email.set_email.presentation.SetEmailViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import navigation.SetEmailNavigator;

public final class SetEmailViewModelFactory implements Factory<SetEmailViewModel> {
    /**
     * The fields hold the providers of their declared types despite their names; analyticsTracker,
     * for one, supplies the ResourceProvider.
     */
    public final Provider<CheckEmailUseCase> emailRepository;
    public final Provider<SaveUnconfirmedEmailUseCase> emailValidator;
    public final Provider<ResourceProvider> analyticsTracker;
    public final Provider<SetEmailNavigator> userRepository;

    public SetEmailViewModelFactory(Provider<SetEmailNavigator> userRepositoryProvider, Provider<CheckEmailUseCase> checkEmailProvider, Provider<SaveUnconfirmedEmailUseCase> saveEmailProvider, Provider<ResourceProvider> resourceProvider) {
        this.userRepository = userRepositoryProvider;
        this.emailRepository = checkEmailProvider;
        this.emailValidator = saveEmailProvider;
        this.analyticsTracker = resourceProvider;
    }

    @Override // dagger.internal.Factory
    public final SetEmailViewModel get() {
        // Arguments follow the constructor-parameter order: navigator, email check,
        // unconfirmed-email save, then resources. Each provider is queried on every call.
        return new SetEmailViewModel(this.userRepository.get(), this.emailRepository.get(), this.emailValidator.get(), this.analyticsTracker.get());
    }
}
