package app.delivery;

import androidx.lifecycle.ViewModel;

import com.welmetor.yogaclub.feature.subscriptions.presentation.DeliveryDetailsViewModel;

import navigation.SubscriptionsNavigator;

import subscriptions.api.SubscriptionApi;

import app.domain.SettingsStorage;

public final class DeliveryDetailsViewModelFactory implements d1.b_2<DeliveryDetailsViewModel> {
    public final fp.a_2<SubscriptionsNavigator> orderProvider;
    public final fp.a_2<SubscriptionApi> paymentProvider;
    public final fp.a_2<SettingsStorage> addressProvider;
    
    public DeliveryDetailsViewModelFactory(
            fp.a_2<SubscriptionsNavigator> orderProvider,
            fp.a_2<SubscriptionApi> paymentProvider,
            fp.a_2<SettingsStorage> addressProvider
    ) {
        super();
        this.orderProvider = orderProvider;
        this.paymentProvider = paymentProvider;
        this.addressProvider = addressProvider;
    }

    @Override
    public final ViewModel a() {
        return new DeliveryDetailsViewModel(orderProvider.get(), paymentProvider.get(), addressProvider.get());
    }
}
