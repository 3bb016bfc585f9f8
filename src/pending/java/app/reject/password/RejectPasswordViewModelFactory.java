package app.reject.password;

import androidx.lifecycle.ViewModel;

import com.welmetor.yogaclub.feature.main.signing.reject_password.presentation.RejectPasswordViewModel;

import app.domain.SendEmailForResetPasswordUseCase;
import factory.ViewModelFactory;
import providers.Provider;
import repository.RejectPasswordRepository;

public final class RejectPasswordViewModelFactory implements ViewModelFactory<RejectPasswordViewModel> {
    public final Provider<RejectPasswordRepository> rejectPasswordRepositoryProvider;
    public final Provider<SendEmailForResetPasswordUseCase> passwordValidatorProvider;

    public RejectPasswordViewModelFactory(Provider<RejectPasswordRepository> rejectPasswordRepositoryProvider,
                                          Provider<SendEmailForResetPasswordUseCase> passwordValidatorProvider) {
        this.rejectPasswordRepositoryProvider = rejectPasswordRepositoryProvider;
        this.passwordValidatorProvider = passwordValidatorProvider;
    }

    @Override
    public final ViewModel create() {
        return new RejectPasswordViewModel(this.rejectPasswordRepositoryProvider.get(), this.passwordValidatorProvider.get());
    }
}
