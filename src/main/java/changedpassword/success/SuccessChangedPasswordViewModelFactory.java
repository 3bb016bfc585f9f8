/*
 * Builds a SuccessChangedPasswordViewMode on demand. Each get call pulls a
 * SuccessChangedPasswordUseCase from the stored provider and passes it to the view model
 * constructor.
 */
package changedpassword.success;

import com.welmetor.yogaclub.feature.main.signing.changed_password.presentation.SuccessChangedPasswordViewMode;

import dagger.internal.Factory;
import javax.inject.Provider;
import navigation.SuccessChangedPasswordUseCase;

public final class SuccessChangedPasswordViewModelFactory implements Factory<SuccessChangedPasswordViewMode> {
    public final Provider<SuccessChangedPasswordUseCase> useCaseProvider;

    public SuccessChangedPasswordViewModelFactory(
            Provider<SuccessChangedPasswordUseCase> useCaseProvider
    ) {
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public final SuccessChangedPasswordViewMode get() {
        return new SuccessChangedPasswordViewMode(
                useCaseProvider.get()
        );
    }
}
