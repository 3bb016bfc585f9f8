/*
 * Builds SchemeBelroVioViewModel instances for a ViewModelCreator consumer from four injected
 * javax.inject providers. The constructor only stores the providers. Nothing is resolved until
 * create is called, so dependencies are fetched lazily at view model creation time.
 */
package app.belrovio.ui;

import app.storage.Session;
import creators.ViewModelCreator;
import app.domain.GetUserProfileUseCase;
import app.domain.GetRequiredStorageValueUseCase;
import app.domain.SoundsEnabledRepository;
import javax.inject.Provider;

import androidx.lifecycle.ViewModel;

import com.welmetor.yogaclub.feature.main.schemedontgiveup.SchemeBelroVioViewModel;

public final class SchemeBelroVioViewModelFactory implements ViewModelCreator<SchemeBelroVioViewModel> {
    /**
     * Field names do not match their types, so go by the generic type when wiring: this one
     * supplies Session.
     */
    public final Provider<Session> repositoryProvider;
    public final Provider<GetUserProfileUseCase> progressProvider;
    public final Provider<GetRequiredStorageValueUseCase> sessionProvider;
    public final Provider<SoundsEnabledRepository> profileProvider;

    public SchemeBelroVioViewModelFactory(Provider<Session> repositoryProvider,
                                            Provider<GetUserProfileUseCase> progressProvider,
                                            Provider<GetRequiredStorageValueUseCase> sessionProvider,
                                            Provider<SoundsEnabledRepository> profileProvider) {
        this.repositoryProvider = repositoryProvider;
        this.progressProvider = progressProvider;
        this.sessionProvider = sessionProvider;
        this.profileProvider = profileProvider;
    }

    @Override
    public final ViewModel create() {
        // Every create call asks each provider again; the arguments must stay in the constructor's
        // order of Session, GetUserProfileUseCase, GetRequiredStorageValueUseCase,
        // SoundsEnabledRepository.
        return new SchemeBelroVioViewModel(this.repositoryProvider.get(),
                this.progressProvider.get(),
                this.sessionProvider.get(),
                this.profileProvider.get());
    }
}
