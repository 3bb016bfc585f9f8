package app.delivery

import app.common.observers.ViewState
import plans.SubscriptionPeriod
import subscription.SubscriptionUiEntity
import subscription.PromoKind
import subscription.SubscriptionItem2
import fetch.FetchState

data class SubscriptionsViewState(
    val subscriptionHeaderText: String = "",
    val popupType: PromoKind = PromoKind.TRIPLE,
    val isPurchaseLoading: Boolean = false,
    val fetchContentState: FetchState<Unit> = FetchState.Idle,
    val subscriptionsItemsList: List<SubscriptionItem2> = listOf(),
    val subscribeRate: SubscriptionPeriod = SubscriptionPeriod.YEAR_WITH_MAT,
) : ViewState {
    /** The paywall kind the server names, under the name the screens read. */
    val planType: PromoKind get() = popupType
    val subscriptionHeader: String get() = subscriptionHeaderText
    /** What the selected plan includes, as the server lists it. */
    val additionalContent: List<String>? get() = subscriptionsItemsList.filterIsInstance<SubscriptionUiEntity>().firstOrNull { it.isSelected }?.composition
}
