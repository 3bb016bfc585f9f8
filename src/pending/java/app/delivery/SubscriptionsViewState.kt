package app.delivery

import app.common.observers.ViewState
import billing.SubscriptionPeriod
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
) : ViewState
