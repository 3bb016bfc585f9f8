/*
 * Builds one of two view models from three injected providers, with an integer fixed at
 * construction choosing which. The same three providers feed both choices, and each provider
 * supplies a different type depending on the choice.
 */
package history;

import androidx.lifecycle.ViewModel;

import com.welmetor.yogaclub.feature.main.profile.history.presentation.HistoryViewModel;
import com.welmetor.yogaclub.feature.main.webview.WebViewViewModel;

import navigation.ProfileNavigator;
import app.achievements.AchievementIdUseCase;
import resources.ResourceProvider;
import app.domain.GetUserProfileUseCase;
import app.subscriptions.IsSyviRixAvailableUserStory;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ScreenViewModelFactory implements Factory<ViewModel> {
    public final int screenIndex;
    public final Provider dataProvider;
    public final Provider settingsProvider;
    public final Provider sessionProvider;

    /**
     * Parameter order differs from field order: the first provider becomes sessionProvider, the
     * second dataProvider, the third settingsProvider.
     */
    public ScreenViewModelFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, int index) {
        this.screenIndex = index;
        this.sessionProvider = firstProvider;
        this.dataProvider = secondProvider;
        this.settingsProvider = thirdProvider;
    }

    @Override // dagger.internal.Factory
    public final ViewModel get() {
        // Only 0 yields HistoryViewModel; any other value, negatives included, yields
        // WebViewViewModel. Each call builds a new instance and calls each provider's get once.
        switch (this.screenIndex) {
            case 0:
                // The providers are raw, so a provider returning another type throws
                // ClassCastException here, not at construction.
                return new HistoryViewModel((ProfileNavigator) this.sessionProvider.get(), (AchievementIdUseCase) this.dataProvider.get(), (ResourceProvider) this.settingsProvider.get());
            default:
                return new WebViewViewModel((ProfileNavigator) this.sessionProvider.get(), (GetUserProfileUseCase) this.dataProvider.get(), (IsSyviRixAvailableUserStory) this.settingsProvider.get());
        }
    }
}
