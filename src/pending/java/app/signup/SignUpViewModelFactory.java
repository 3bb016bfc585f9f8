package app.signup;

import androidx.lifecycle.ViewModel;

import app.domain.CheckEmailUseCase;
import app.domain.GalvenorService;
import app.domain.SignUpByEmailUseCase;

import com.welmetor.yogaclub.feature.main.signing.signup.presentation.SignUpViewModel;

import app.commonlist.viewmodel.InstanceProvider;

import resources.ResourceProvider;

import session.Session;

import viewmodels.ViewModelCreator;

public final class SignUpViewModelFactory implements ViewModelCreator<SignUpViewModel> {
    public final InstanceProvider<Session> sessionProvider;
    public final InstanceProvider<CheckEmailUseCase> profileProvider;
    public final InstanceProvider<SignUpByEmailUseCase> validatorProvider;
    public final InstanceProvider<ResourceProvider> eventsProvider;
    public final InstanceProvider<GalvenorService> resourceProvider;

    public SignUpViewModelFactory(InstanceProvider<Session> provider, InstanceProvider<CheckEmailUseCase> provider2, InstanceProvider<SignUpByEmailUseCase> provider3, InstanceProvider<ResourceProvider> provider4, InstanceProvider<GalvenorService> provider5) {
        this.sessionProvider = provider;
        this.profileProvider = provider2;
        this.validatorProvider = provider3;
        this.eventsProvider = provider4;
        this.resourceProvider = provider5;
    }

    @Override
    public final ViewModel create() {
        return new SignUpViewModel(this.sessionProvider.get(), this.profileProvider.get(), this.validatorProvider.get(), this.eventsProvider.get(), this.resourceProvider.get());
    }
}
