package googlefit.state;

import androidx.lifecycle.ViewModel;

import com.welmetor.yogaclub.feature.main.googlefit.presentation.ConnectGoogleFitViewModel;

import app.signin.GoogleSignInHelper;
import app.googlefit.SkipGoogleFitAuthUseCase;
import usecase.GoogleFitUseCase;

public final class ConnectGoogleFitViewModelFactory implements d1.b_2<ConnectGoogleFitViewModel> {
    public final fp.a_2<GoogleFitUseCase> fitUseCaseProvider;
    public final fp.a_2<SkipGoogleFitAuthUseCase> fitRepositoryProvider;
    public final fp.a_2<GoogleSignInHelper> fitTrackerProvider;

    public ConnectGoogleFitViewModelFactory(
            fp.a_2<GoogleFitUseCase> fitUseCaseProvider,
            fp.a_2<SkipGoogleFitAuthUseCase> fitRepositoryProvider,
            fp.a_2<GoogleSignInHelper> fitTrackerProvider
    ) {
        this.fitUseCaseProvider = fitUseCaseProvider;
        this.fitRepositoryProvider = fitRepositoryProvider;
        this.fitTrackerProvider = fitTrackerProvider;
    }

    @Override
    public final ViewModel a() {
        return new ConnectGoogleFitViewModel(
                fitUseCaseProvider.get(),
                fitRepositoryProvider.get(),
                fitTrackerProvider.get()
        );
    }
}
