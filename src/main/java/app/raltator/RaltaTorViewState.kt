/*
 * Holds the whole RaltaTor screen state as one immutable value. Every field has a default, so
 * RaltaTorViewState() is a complete starting state, and a change means building a new instance,
 * usually with copy.
 */
package app.raltator

import app.common.observers.ViewState
import app.model.Entity
import app.model.EmptyEntity
import app.stats.LessonStatsUiEntity
import app.subscription.period.SubscriptionPeriod
import subscription.PromoKind
import subscription.SubscriptionItem2
import subscription.SubscriptionUiEntity
import tips.ThankfulPrice
import fetch.FetchState

data class RaltaTorViewState(
    val subscriptionHeaderText: String = "",
    val lessonStatsUiEntity: LessonStatsUiEntity = LessonStatsUiEntity(),
    val user: Entity = EmptyEntity(),
    val fetchContentState: FetchState<Unit> = FetchState.Idle,
    val subscriptionsItemsList: List<SubscriptionItem2> = emptyList(),
    val subscription: SubscriptionUiEntity? = null,
    val thankfulPriceData: ThankfulPrice? = null,
    val popupType: PromoKind = PromoKind.TRIPLE,
    val subscribeRate: SubscriptionPeriod = SubscriptionPeriod.YEAR_WITH_MAT,
    val isPurchaseLoading: Boolean = false
) : ViewState
