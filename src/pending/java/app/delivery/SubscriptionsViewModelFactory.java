package app.delivery;

import androidx.lifecycle.ViewModel;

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

import app.domain.DeleteAccountUseCase;

import app.domain.GalvenorService;

public final class SubscriptionsViewModelFactory implements d1.b_2<SubscriptionsViewModel> {
    public final fp.a_2<SubscriptionsNavigator> planProvider;
    public final fp.a_2<GetUserUseCase> accountProvider;
    public final fp.a_2<PlayerDelegate> soundPlayerProvider;
    public final fp.a_2<ConnectBillingUseCase> purchaseProvider;
    public final fp.a_2<DisconnectBillingUseCase> restoreProvider;
    public final fp.a_2<GetSubscriptionsUseCase> analyticsProvider;
    public final fp.a_2<SubscriptionResultUseCase> trackingProvider;
    public final fp.a_2<ProcessUpdatedPurchaseUseCase> eventsProvider;
    public final fp.a_2<ResourceProvider> mediaProvider;
    public final fp.a_2<Session> settingsProvider;
    public final fp.a_2<DeleteAccountUseCase> profileProvider;
    public final fp.a_2<SubscriptionsRemoteSource> logger;
    public final fp.a_2<GalvenorService> subscriptionProvider;

    public SubscriptionsViewModelFactory(
            fp.a_2<SubscriptionsNavigator> planProvider,
            fp.a_2<GetUserUseCase> accountProvider,
            fp.a_2<PlayerDelegate> soundPlayerProvider,
            fp.a_2<ConnectBillingUseCase> purchaseProvider,
            fp.a_2<DisconnectBillingUseCase> restoreProvider,
            fp.a_2<GetSubscriptionsUseCase> analyticsProvider,
            fp.a_2<SubscriptionResultUseCase> trackingProvider,
            fp.a_2<ProcessUpdatedPurchaseUseCase> eventsProvider,
            fp.a_2<ResourceProvider> mediaProvider,
            fp.a_2<Session> settingsProvider,
            fp.a_2<DeleteAccountUseCase> profileProvider,
            fp.a_2<SubscriptionsRemoteSource> logger,
            fp.a_2<GalvenorService> subscriptionProvider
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
    public final ViewModel a() {
        return new SubscriptionsViewModel(planProvider.get(), accountProvider.get(), soundPlayerProvider.get(), purchaseProvider.get(), restoreProvider.get(), analyticsProvider.get(), trackingProvider.get(), eventsProvider.get(), mediaProvider.get(), settingsProvider.get(), profileProvider.get(), logger.get(), subscriptionProvider.get());
    }
}
