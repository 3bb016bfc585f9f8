/*
 * Builds a new SubscriptionsViewModel for Dagger from thirteen Providers handed once to the
 * constructor. Each get() call asks every provider for a value and passes the results by position
 * to the ViewModel constructor, so each call yields a fresh ViewModel. Whether the dependencies
 * themselves are shared or new depends on the providers. Field names do not match the types they
 * hold (for example, planProvider carries a SubscriptionsNavigator and logger a
 * SubscriptionsRemoteSource). Go by the declared Provider types and the argument order, not the
 * names.
 */
package app.delivery;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.welmetor.yogaclub.feature.subscriptions.presentation.SubscriptionsViewModel;

import navigation.SubscriptionsNavigator;

import app.domain.GetUserUseCase;

import com.welmetor.yogaclub.feature.soundplayer.PlayerDelegate;

import app.subscriptions.ConnectBillingUseCase;
import app.subscriptions.DisconnectBillingUseCase;

import feature.subscriptions.domain.GetSubscriptionsUseCase;
import feature.subscriptions.domain.SubscriptionResultUseCase;
import feature.subscriptions.domain.ProcessUpdatedPurchaseUseCase;
import feature.subscriptions.domain.SubscriptionsRemoteSource;

import resources.ResourceProvider;

import app.storage.Session;

import app.domain.GetUserProfileUseCase;

import app.domain.GalvenorService;

public final class SubscriptionsViewModelFactory implements Factory<SubscriptionsViewModel> {
    /**
     * Supplies the SubscriptionsNavigator, which is the first constructor argument.
     */
    public final Provider<SubscriptionsNavigator> planProvider;
    public final Provider<GetUserUseCase> accountProvider;
    public final Provider<PlayerDelegate> soundPlayerProvider;
    public final Provider<ConnectBillingUseCase> purchaseProvider;
    public final Provider<DisconnectBillingUseCase> restoreProvider;
    /**
     * Holds the GetSubscriptionsUseCase provider, not an analytics dependency as the name might
     * suggest.
     */
    public final Provider<GetSubscriptionsUseCase> analyticsProvider;
    public final Provider<SubscriptionResultUseCase> trackingProvider;
    public final Provider<ProcessUpdatedPurchaseUseCase> eventsProvider;
    public final Provider<ResourceProvider> mediaProvider;
    public final Provider<Session> settingsProvider;
    public final Provider<GetUserProfileUseCase> profileProvider;
    /**
     * Provides the SubscriptionsRemoteSource, the twelfth argument to the ViewModel.
     */
    public final Provider<SubscriptionsRemoteSource> logger;
    /**
     * Provides GalvenorService, the last ViewModel argument.
     */
    public final Provider<GalvenorService> subscriptionProvider;

    /**
     * Only stores the providers; no dependency is resolved until get(), so creating this factory
     * builds none of them.
     */
    public SubscriptionsViewModelFactory(
            Provider<SubscriptionsNavigator> planProvider,
            Provider<GetUserUseCase> accountProvider,
            Provider<PlayerDelegate> soundPlayerProvider,
            Provider<ConnectBillingUseCase> purchaseProvider,
            Provider<DisconnectBillingUseCase> restoreProvider,
            Provider<GetSubscriptionsUseCase> analyticsProvider,
            Provider<SubscriptionResultUseCase> trackingProvider,
            Provider<ProcessUpdatedPurchaseUseCase> eventsProvider,
            Provider<ResourceProvider> mediaProvider,
            Provider<Session> settingsProvider,
            Provider<GetUserProfileUseCase> profileProvider,
            Provider<SubscriptionsRemoteSource> logger,
            Provider<GalvenorService> subscriptionProvider
    ) {
        super();
        this.planProvider = planProvider;
        this.accountProvider = accountProvider;
        this.soundPlayerProvider = soundPlayerProvider;
        this.purchaseProvider = purchaseProvider;
        this.restoreProvider = restoreProvider;
        this.analyticsProvider = analyticsProvider;
        this.trackingProvider = trackingProvider;
        this.eventsProvider = eventsProvider;
        this.mediaProvider = mediaProvider;
        this.settingsProvider = settingsProvider;
        this.profileProvider = profileProvider;
        this.logger = logger;
        this.subscriptionProvider = subscriptionProvider;
    }

    @Override
    public final SubscriptionsViewModel get() {
        // The providers are queried once each, left to right, on every call. The argument order
        // must follow SubscriptionsViewModel's constructor parameters, so a dependency added there
        // needs a new field, a constructor parameter and a slot here in the same position.
        return new SubscriptionsViewModel(planProvider.get(), accountProvider.get(), soundPlayerProvider.get(), purchaseProvider.get(), restoreProvider.get(), analyticsProvider.get(), trackingProvider.get(), eventsProvider.get(), mediaProvider.get(), settingsProvider.get(), profileProvider.get(), logger.get(), subscriptionProvider.get());
    }
}
