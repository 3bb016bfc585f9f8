/*
 * Shows the subscription menu item only when the user has no subscriptions. A failed result leaves
 * the state unchanged.
 */
package home

import com.welmetor.yogaclub.feature.main.home.presentation.HomeViewModel
import either.Either
import either.onSuccess

class SubscriptionsResultObserver(private val model: HomeViewModel) {

    suspend fun observe(result: Either<Boolean>) {
        result.onSuccess(SubscriptionsResultHandler(model))
    }

    class SubscriptionsResultHandler(private val model: HomeViewModel) : (Boolean) -> Unit {
        override fun invoke(hasSubscriptions: Boolean) {
            // For example, hasSubscriptions true gives isSubscriptionMenuItemVisible false, and
            // false gives true.
            model.setState(
                model.state.copy(
                    isSubscriptionMenuItemVisible = !hasSubscriptions
                )
            )
        }
    }

}
