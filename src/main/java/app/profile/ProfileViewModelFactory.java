/*
 * Builds a new ProfileViewModel for Dagger from twelve Providers passed in once. Each get() call
 * resolves every provider and passes the values by position to the ViewModel constructor, so
 * callers get a fresh instance every time. Whether the dependencies are shared depends on the
 * providers. Most field names do not describe the types they carry (for example, userProvider
 * yields a ProfileNavigator and addressProvider a UserRepository), so the declared Provider types
 * and their order decide which slot each dependency fills.
 */
package app.profile;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.welmetor.yogaclub.feature.main.profile.main.presentation.ProfileViewModel;

import app.domain.GetUserProfileUseCase;
import app.domain.UserRepository;
import app.achievements.AchievementIdUseCase;
import app.achievements.ClearSessionUseCase;
import app.achievements.GetReadyAchievementsUseCase;
import app.storage.Session;
import app.subscriptions.IsSyviRixAvailableUserStory;
import app.home.domain.SignOutUserStory;
import feature.subscriptions.domain.SubscriptionsRemoteSource;
import resources.ResourceProvider;
import app.editprofile.EditProfileUseCase;
import navigation.ProfileNavigator;

public final class ProfileViewModelFactory implements Factory<ProfileViewModel> {
    /**
     * Supplies ProfileNavigator, the first ViewModel argument.
     */
    public final Provider<ProfileNavigator> userProvider;
    public final Provider<Session> settingsProvider;
    public final Provider<GetUserProfileUseCase> accountProvider;
    /**
     * Provides ClearSessionUseCase despite the field name.
     */
    public final Provider<ClearSessionUseCase> subscriptionProvider;
    public final Provider<AchievementIdUseCase> profileProvider;
    public final Provider<ResourceProvider> mediaProvider;
    /**
     * Provides EditProfileUseCase, the seventh argument.
     */
    public final Provider<EditProfileUseCase> paymentProvider;
    public final Provider<SignOutUserStory> cacheProvider;
    public final Provider<GetReadyAchievementsUseCase> notificationProvider;
    public final Provider<UserRepository> addressProvider;
    /**
     * Provides SubscriptionsRemoteSource, not an analytics type.
     */
    public final Provider<SubscriptionsRemoteSource> analyticsProvider;
    /**
     * Provides IsSyviRixAvailableUserStory, the last argument.
     */
    public final Provider<IsSyviRixAvailableUserStory> storeProvider;
    
    /**
     * Stores the providers without calling them, so nothing is built until get().
     */
    public ProfileViewModelFactory(
            Provider<ProfileNavigator> userProvider,
            Provider<Session> settingsProvider,
            Provider<GetUserProfileUseCase> accountProvider,
            Provider<ClearSessionUseCase> subscriptionProvider,
            Provider<AchievementIdUseCase> profileProvider,
            Provider<ResourceProvider> mediaProvider,
            Provider<EditProfileUseCase> paymentProvider,
            Provider<SignOutUserStory> cacheProvider,
            Provider<GetReadyAchievementsUseCase> notificationProvider,
            Provider<UserRepository> addressProvider,
            Provider<SubscriptionsRemoteSource> analyticsProvider,
            Provider<IsSyviRixAvailableUserStory> storeProvider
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
    public final ProfileViewModel get() {
        // Each provider is called once per get(), in this order, and the values go to
        // ProfileViewModel by position. Any change to that constructor's parameter list has to be
        // matched here, in the fields and in this constructor, in the same order.
        return new ProfileViewModel(userProvider.get(), settingsProvider.get(), accountProvider.get(), subscriptionProvider.get(), profileProvider.get(), mediaProvider.get(), paymentProvider.get(), cacheProvider.get(), notificationProvider.get(), addressProvider.get(), analyticsProvider.get(), storeProvider.get());
    }
}
