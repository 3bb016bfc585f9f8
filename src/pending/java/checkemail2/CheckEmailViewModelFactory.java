package checkemail2;

import androidx.lifecycle.ViewModel;

import com.welmetor.yogaclub.feature.main.check_email.presentation.CheckEmailViewModel;

import factory.ViewModelFactory;
import providers.Provider;
import repository.CheckEmailRepository;

public final class CheckEmailViewModelFactory implements ViewModelFactory<CheckEmailViewModel> {
    public final Provider<CheckEmailRepository> checkEmailRepositoryProvider;

    public CheckEmailViewModelFactory(Provider<CheckEmailRepository> checkEmailRepositoryProvider) {
        this.checkEmailRepositoryProvider = checkEmailRepositoryProvider;
    }

    @Override
    public final ViewModel create() {
        return new CheckEmailViewModel(this.checkEmailRepositoryProvider.get());
    }

}
