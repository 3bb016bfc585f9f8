package app.profile;

import androidx.lifecycle.ViewModel;

import com.welmetor.yogaclub.feature.main.profile.main.presentation.ProfileViewModel;

import app.domain.DeleteAccountUseCase;
import app.domain.UserRepository;
import app.achievements.AchievementIdUseCase;
import app.achievements.ClearSessionUseCase;
import app.achievements.ReadyAchievementsCountUseCase;
import app.storage.Session;
import app.subscriptions.IsSyviRixAvailableUserStory;
import app.home.domain.SignOutUserStory;
import feature.subscriptions.domain.SubscriptionsRemoteSource;
import resources.ResourceProvider;
import editprofile.EditProfileUseCase;
import navigation.ProfileNavigator;

public final class ProfileViewModelFactory implements d1.b_2<ProfileViewModel> {
    public final fp.a_2<ProfileNavigator> userProvider;
    public final fp.a_2<Session> settingsProvider;
    public final fp.a_2<DeleteAccountUseCase> accountProvider;
    public final fp.a_2<ClearSessionUseCase> subscriptionProvider;
    public final fp.a_2<AchievementIdUseCase> profileProvider;
    public final fp.a_2<ResourceProvider> mediaProvider;
    public final fp.a_2<EditProfileUseCase> paymentProvider;
    public final fp.a_2<SignOutUserStory> cacheProvider;
    public final fp.a_2<ReadyAchievementsCountUseCase> notificationProvider;
    public final fp.a_2<UserRepository> addressProvider;
    public final fp.a_2<SubscriptionsRemoteSource> analyticsProvider;
    public final fp.a_2<IsSyviRixAvailableUserStory> storeProvider;
    
    public ProfileViewModelFactory(
            fp.a_2<ProfileNavigator> userProvider,
            fp.a_2<Session> settingsProvider,
            fp.a_2<DeleteAccountUseCase> accountProvider,
            fp.a_2<ClearSessionUseCase> subscriptionProvider,
            fp.a_2<AchievementIdUseCase> profileProvider,
            fp.a_2<ResourceProvider> mediaProvider,
            fp.a_2<EditProfileUseCase> paymentProvider,
            fp.a_2<SignOutUserStory> cacheProvider,
            fp.a_2<ReadyAchievementsCountUseCase> notificationProvider,
            fp.a_2<UserRepository> addressProvider,
            fp.a_2<SubscriptionsRemoteSource> analyticsProvider,
            fp.a_2<IsSyviRixAvailableUserStory> storeProvider
    ) {
        super();
        this.userProvider = userProvider;
        this.settingsProvider = settingsProvider;
        this.accountProvider = accountProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.profileProvider = profileProvider;
        this.mediaProvider = mediaProvider;
        this.paymentProvider = paymentProvider;
        this.cacheProvider = cacheProvider;
        this.notificationProvider = notificationProvider;
        this.addressProvider = addressProvider;
        this.analyticsProvider = analyticsProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public final ViewModel a() {
        return new ProfileViewModel(userProvider.get(), settingsProvider.get(), accountProvider.get(), subscriptionProvider.get(), profileProvider.get(), mediaProvider.get(), paymentProvider.get(), cacheProvider.get(), notificationProvider.get(), addressProvider.get(), analyticsProvider.get(), storeProvider.get());
    }
}
