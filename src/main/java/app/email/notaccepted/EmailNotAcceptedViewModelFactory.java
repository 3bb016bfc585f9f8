/*
 * Builds a fresh EmailNotAcceptedViewModel on each get call, from a navigator and a send-email use
 * case.
 */
package app.email.notaccepted;

import com.welmetor.yogaclub.feature.main.email.accept.presentation.EmailNotAcceptedViewModel;

import app.email.SendEmailUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import navigation.EmailNotAcceptedNavigator;

public final class EmailNotAcceptedViewModelFactory implements Factory<EmailNotAcceptedViewModel> {
    /**
     * Supplies the navigator; it receives the first constructor argument and becomes the view
     * model's first argument.
     */
    public final Provider<EmailNotAcceptedNavigator> useCaseProvider;
    /**
     * Supplies the send-email use case, which is passed second.
     */
    public final Provider<SendEmailUseCase> repositoryProvider;

    public EmailNotAcceptedViewModelFactory(Provider<EmailNotAcceptedNavigator> provider, Provider<SendEmailUseCase> provider2) {
        this.useCaseProvider = provider;
        this.repositoryProvider = provider2;
    }

    @Override
    public final EmailNotAcceptedViewModel get() {
        return new EmailNotAcceptedViewModel(this.useCaseProvider.get(), this.repositoryProvider.get());
    }
}
