/*
 * Builds a RejectPasswordViewModel on demand from two providers, the navigator and the
 * send-email-for-reset use case.
 */
package app.reject.password;

import com.welmetor.yogaclub.feature.main.signing.reject_password.presentation.RejectPasswordViewModel;

import app.domain.SendEmailForResetPasswordUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import navigation.RejectPasswordNavigator;

public final class RejectPasswordViewModelFactory implements Factory<RejectPasswordViewModel> {
    public final Provider<RejectPasswordNavigator> rejectPasswordRepositoryProvider;
    public final Provider<SendEmailForResetPasswordUseCase> passwordValidatorProvider;

    public RejectPasswordViewModelFactory(Provider<RejectPasswordNavigator> rejectPasswordRepositoryProvider,
                                          Provider<SendEmailForResetPasswordUseCase> passwordValidatorProvider) {
        this.rejectPasswordRepositoryProvider = rejectPasswordRepositoryProvider;
        this.passwordValidatorProvider = passwordValidatorProvider;
    }

    @Override
    public final RejectPasswordViewModel get() {
        // Each call reads both providers afresh and returns a new view model, passing the
        // navigator first and the use case second.
        return new RejectPasswordViewModel(this.rejectPasswordRepositoryProvider.get(), this.passwordValidatorProvider.get());
    }
}
