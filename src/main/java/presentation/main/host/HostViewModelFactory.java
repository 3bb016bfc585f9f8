package presentation.main.host;

import androidx.lifecycle.ViewModel;

import app.domain.GetDeepLinkUseCase;
import app.domain.SaveDeepLinkUseCase;
import app.domain.ShouldUserLoginUseCase;

import com.welmetor.yogaclub.presentation.main.HostViewModel;

import app.googlefit.ShouldShowGoogleFitAuthUseCase;
import usecase.HostUseCase;

public final class HostViewModelFactory implements d1.b_2<HostViewModel> {
    public final fp.a_2<HostUseCase> useCaseProvider;
    public final fp.a_2<SaveDeepLinkUseCase> sessionProvider;
    public final fp.a_2<ShouldShowGoogleFitAuthUseCase> repositoryProvider;
    public final fp.a_2<ShouldUserLoginUseCase> trackerProvider;
    public final fp.a_2<GetDeepLinkUseCase> preferencesProvider;

    public HostViewModelFactory(
            fp.a_2<HostUseCase> useCaseProvider,
            fp.a_2<SaveDeepLinkUseCase> sessionProvider,
            fp.a_2<ShouldShowGoogleFitAuthUseCase> repositoryProvider,
            fp.a_2<ShouldUserLoginUseCase> trackerProvider,
            fp.a_2<GetDeepLinkUseCase> preferencesProvider
    ) {
        this.useCaseProvider = useCaseProvider;
        this.sessionProvider = sessionProvider;
        this.repositoryProvider = repositoryProvider;
        this.trackerProvider = trackerProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public final ViewModel a() {
        return new HostViewModel(
                useCaseProvider.get(),
                sessionProvider.get(),
                repositoryProvider.get(),
                trackerProvider.get(),
                preferencesProvider.get()
        );
    }
}
