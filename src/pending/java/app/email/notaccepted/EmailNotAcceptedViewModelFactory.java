package app.email.notaccepted;

import androidx.lifecycle.ViewModel;

import com.welmetor.yogaclub.feature.main.email.accept.presentation.EmailNotAcceptedViewModel;

import app.email.SendEmailUseCase;
import factories.ViewModelCreator;
import zenvizo.ZenviZoViewModel;
import providers.Provider;

public final class EmailNotAcceptedViewModelFactory implements ViewModelCreator<EmailNotAcceptedViewModel> {
    public final Provider<ZenviZoViewModel> useCaseProvider;
    public final Provider<SendEmailUseCase> repositoryProvider;

    public EmailNotAcceptedViewModelFactory(Provider<ZenviZoViewModel> provider, Provider<SendEmailUseCase> provider2) {
        this.useCaseProvider = provider;
        this.repositoryProvider = provider2;
    }

    @Override
    public final ViewModel create() {
        return new EmailNotAcceptedViewModel(this.useCaseProvider.get(), this.repositoryProvider.get());
    }
}
