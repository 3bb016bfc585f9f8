package app.delivery;

import com.welmetor.yogaclub.feature.subscriptions.presentation.SubscriptionsOverviewFragment;

public interface SubscriptionsFragmentInjector {
    void injectSubscriptionsOverviewFragment(SubscriptionsOverviewFragment subscriptionsOverviewFragment);
}
