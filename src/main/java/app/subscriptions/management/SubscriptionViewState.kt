package app.subscriptions.management

import app.common.observers.BaseViewState
import app.model.DeliveryInfo
import com.welmetor.yogaclub.data.network.response.UserSubscriptionItem

/** Subscription management: the user's current subscription (none yet: an empty one), its length and days gone, and the gift's delivery details. */
data class SubscriptionViewState(
    val subscriptionInfo: UserSubscriptionItem = UserSubscriptionItem(id = 0),
    val totalAndProgress: Pair<Int, Int> = Pair(0, 0),
    val deliveryInfo: DeliveryInfo? = null,
    val isPurchaseLoading: Boolean = false,
) : BaseViewState
