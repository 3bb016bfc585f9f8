package changedpassword.success;

import androidx.lifecycle.ViewModel;

import com.welmetor.yogaclub.feature.main.signing.changed_password.presentation.SuccessChangedPasswordViewMode;

import usecase.SuccessChangedPasswordUseCase;

public final class SuccessChangedPasswordViewModelFactory implements d1.b_2<SuccessChangedPasswordViewMode> {
    public final fp.a_2<SuccessChangedPasswordUseCase> useCaseProvider;

    public SuccessChangedPasswordViewModelFactory(
            fp.a_2<SuccessChangedPasswordUseCase> useCaseProvider
    ) {
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public final ViewModel a() {
        return new SuccessChangedPasswordViewMode(
                useCaseProvider.get()
        );
    }
}
