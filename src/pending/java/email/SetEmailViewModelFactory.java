package email;

import app.domain.CheckEmailUseCase;
import app.email.SaveUnconfirmedEmailUseCase;
import resources.ResourceProvider;

import androidx.lifecycle.ViewModel;

import com.welmetor.yogaclub.feature.main.email.set_email.presentation.SetEmailViewModel;

import app.commonlist.viewmodel.Provider;

import factories.ViewModelCreator;

import repositories.UserRepository;

public final class SetEmailViewModelFactory implements ViewModelCreator<SetEmailViewModel> {
    public final Provider<CheckEmailUseCase> emailRepository;
    public final Provider<SaveUnconfirmedEmailUseCase> emailValidator;
    public final Provider<ResourceProvider> analyticsTracker;
    public final Provider<UserRepository> userRepository;

    public SetEmailViewModelFactory(Provider<UserRepository> userRepositoryProvider, Provider<CheckEmailUseCase> checkEmailProvider, Provider<SaveUnconfirmedEmailUseCase> saveEmailProvider, Provider<ResourceProvider> resourceProvider) {
        this.userRepository = userRepositoryProvider;
        this.emailRepository = checkEmailProvider;
        this.emailValidator = saveEmailProvider;
        this.analyticsTracker = resourceProvider;
    }

    @Override // factories.ViewModelCreator
    public final ViewModel create() {
        return new SetEmailViewModel(this.userRepository.get(), this.emailRepository.get(), this.emailValidator.get(), this.analyticsTracker.get());
    }
}
