package history;

import androidx.lifecycle.ViewModel;

import com.welmetor.yogaclub.feature.main.profile.history.presentation.HistoryViewModel;
import com.welmetor.yogaclub.feature.main.webview.WebViewViewModel;

import repositories.SessionRepository;
import app.achievements.AchievementIdUseCase;
import resources.ResourceProvider;
import app.domain.DeleteAccountUseCase;
import app.subscriptions.IsSyviRixAvailableUserStory;

import app.commonlist.viewmodel.Provider;

import factories.ViewModelCreator;

public final class ScreenViewModelFactory implements ViewModelCreator {
    public final int screenIndex;
    public final Provider dataProvider;
    public final Provider settingsProvider;
    public final Provider sessionProvider;

    public ScreenViewModelFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, int index) {
        this.screenIndex = index;
        this.sessionProvider = firstProvider;
        this.dataProvider = secondProvider;
        this.settingsProvider = thirdProvider;
    }

    @Override // factories.ViewModelCreator
    public final ViewModel create() {
        switch (this.screenIndex) {
            case 0:
                return new HistoryViewModel((SessionRepository) this.sessionProvider.get(), (AchievementIdUseCase) this.dataProvider.get(), (ResourceProvider) this.settingsProvider.get());
            default:
                return new WebViewViewModel((SessionRepository) this.sessionProvider.get(), (DeleteAccountUseCase) this.dataProvider.get(), (IsSyviRixAvailableUserStory) this.settingsProvider.get());
        }
    }
}
