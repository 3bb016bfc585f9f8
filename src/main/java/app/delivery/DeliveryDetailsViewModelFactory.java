/*
 * Dagger factory that builds a new DeliveryDetailsViewModel on each get call. It draws on three
 * providers: a subscriptions navigator, a subscription API and a settings storage. Each provider
 * is resolved at the moment get runs.
 */
package app.delivery;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.welmetor.yogaclub.feature.subscriptions.presentation.DeliveryDetailsViewModel;

import navigation.SubscriptionsNavigator;

import subscriptions.api.SubscriptionApi;

import app.domain.SettingsStorage;

public final class DeliveryDetailsViewModelFactory implements Factory<DeliveryDetailsViewModel> {
    public final Provider<SubscriptionsNavigator> orderProvider;
    public final Provider<SubscriptionApi> paymentProvider;
    public final Provider<SettingsStorage> addressProvider;
    
    public DeliveryDetailsViewModelFactory(
            Provider<SubscriptionsNavigator> orderProvider,
            Provider<SubscriptionApi> paymentProvider,
            Provider<SettingsStorage> addressProvider
    ) {
        super();
        this.orderProvider = orderProvider;
        this.paymentProvider = paymentProvider;
        this.addressProvider = addressProvider;
    }

    @Override
    public final DeliveryDetailsViewModel get() {
        // The view model receives whatever instance each provider returns on this call, in the
        // order navigator, API, then storage.
        return new DeliveryDetailsViewModel(orderProvider.get(), paymentProvider.get(), addressProvider.get());
    }
}
