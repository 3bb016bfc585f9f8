/*
 * Declares the hook that Hilt_SubscriptionsFragment calls, after a cast, to inject a
 * SubscriptionsFragment.
 */
package app.delivery;

import com.welmetor.yogaclub.feature.subscriptions.presentation.SubscriptionsFragment;

public interface SubscriptionsWithMatFragmentInjector {
    void injectSubscriptionsFragment(SubscriptionsFragment subscriptionsfragment);
}
