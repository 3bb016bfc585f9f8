/*
 * Declares the injection hook that fills the dependencies of a SubscriptionsFragment2 instance.
 */
package app.delivery;

import com.welmetor.yogaclub.feature.subscriptions.presentation.SubscriptionsFragment2;

public interface SubscriptionsFragmentInjector {
    void injectSubscriptionsOverviewFragment(SubscriptionsFragment2 subscriptionsOverviewFragment);
}
