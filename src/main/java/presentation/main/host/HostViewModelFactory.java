/*
 * Produces a HostViewModel by pulling one value from each of five stored providers on every get
 * call. The values go to the constructor in a fixed order. The field names do not match their
 * types. For example, trackerProvider yields ShouldUserLoginUseCase and preferencesProvider yields
 * GetDeepLinkUseCase.
 */
package presentation.main.host;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.domain.GetDeepLinkUseCase;
import app.domain.SaveDeepLinkUseCase;
import app.domain.ShouldUserLoginUseCase;

import com.welmetor.yogaclub.presentation.main.HostViewModel;

import app.googlefit.ShouldShowGoogleFitAuthUseCase;
import router.HostUseCase;

public final class HostViewModelFactory implements Factory<HostViewModel> {
    public final Provider<HostUseCase> useCaseProvider;
    public final Provider<SaveDeepLinkUseCase> sessionProvider;
    public final Provider<ShouldShowGoogleFitAuthUseCase> repositoryProvider;
    public final Provider<ShouldUserLoginUseCase> trackerProvider;
    public final Provider<GetDeepLinkUseCase> preferencesProvider;

    public HostViewModelFactory(
            Provider<HostUseCase> useCaseProvider,
            Provider<SaveDeepLinkUseCase> sessionProvider,
            Provider<ShouldShowGoogleFitAuthUseCase> repositoryProvider,
            Provider<ShouldUserLoginUseCase> trackerProvider,
            Provider<GetDeepLinkUseCase> preferencesProvider
    ) {
        this.useCaseProvider = useCaseProvider;
        this.sessionProvider = sessionProvider;
        this.repositoryProvider = repositoryProvider;
        this.trackerProvider = trackerProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public final HostViewModel get() {
        // Order is HostUseCase, SaveDeepLinkUseCase, ShouldShowGoogleFitAuthUseCase,
        // ShouldUserLoginUseCase, GetDeepLinkUseCase, and it must match the HostViewModel
        // constructor's parameter positions.
        return new HostViewModel(
                useCaseProvider.get(),
                sessionProvider.get(),
                repositoryProvider.get(),
                trackerProvider.get(),
                preferencesProvider.get()
        );
    }
}
