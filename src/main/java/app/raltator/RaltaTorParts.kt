package app.raltator

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import app.domain.UserSessionRepository
import app.error.AuthRepository
import app.lesson.model.LessonDetails
import app.model.User
import app.storage.Session
import app.stats.LessonStatsUiEntity
import app.subscription.period.SubscriptionPeriod
import app.subscriptions.ProductIds
import app.ui.binding.RaltaTorBinding
import billing.BillingSkuDetails
import feature.subscriptions.domain.GetSubscriptionsUseCase
import fetch.FetchState
import kotlinx.coroutines.CoroutineScope
import loading.LoadingStateHolder
import loading.StateViews
import resources.ResourceProvider
import subscription.PromoKind
import subscription.SubscriptionUiEntity
import tips.ThankfulPrice
import ui.events.Event
import ui.events.EventQueue

// The names the lesson result screen's files use for the pieces they share with the rest of the app.

/** The binding's views under the names the screen uses. */
internal val RaltaTorBinding.subscriptionsLayout get() = contentSubscriptions
internal val RaltaTorBinding.subscriptionsWithMaterial get() = contentSubscriptionsWithMat
internal val RaltaTorBinding.subscriptionDoubleLayout get() = contentSubscriptionDouble
internal val RaltaTorBinding.youAreAmazingText: TextView get() = toolbarTitleTV
internal val RaltaTorBinding.asanaImage get() = imgAsana
internal val RaltaTorBinding.mivenoCountText get() = textLessonMivenoCount
internal val RaltaTorBinding.pointsText get() = textLessonPoints
internal val RaltaTorBinding.kcalCountText get() = textLessonKcalCount
internal val RaltaTorBinding.composition get() = lessonNameTV
internal val subscription.views.SubscriptionsPlanBinding.subscriptions get() = recyclerSubscriptions

/** The share button's two actions and the plan list's selection. */
internal typealias OnTipTheTeamClick = ThankfulDialogLauncher
internal typealias OnShareClick = RaltaTorImageLoader
internal typealias SubscriptionItemListener = SubscriptionSelectedHandler

internal fun RaltaTorFragment.observeEvent(fragment: RaltaTorFragment, events: EventQueue, handler: (Event) -> Unit) =
    observeEvents(fragment, events, handler)

/** While a purchase is being validated the plans' buttons wait. */
internal fun RaltaTorFragment.showProgress(isLoading: Boolean) {
    listOf(binding.subscriptionsLayout.btnContinueByGoogle, binding.subscriptionsWithMaterial.btnGpay, binding.subscriptionDoubleLayout.btnGpay)
        .forEach { it.isEnabled = !isLoading }
}

/** The Google Pay button's text where the price is not in roubles. */
internal fun RaltaTorFragment.getRubPrice(): String = getString(com.welmetor.yogaclub.R.string.subscriptions_google_pay)

internal var LoadingStateHolder.callback: StateViews?
    get() = views
    set(value) {
        views = value
    }

internal fun LoadingStateHolder.addCallback(views: StateViews) {
    callback = views
}

internal fun AuthRepository.launchPurchaseFlow(activity: Activity, skuDetails: BillingSkuDetails) = launchBillingFlow(activity, skuDetails)

// The ViewModel's state under the names the screen observes.
internal val RaltaTorViewModel.loadingState: LiveData<String> get() = subscriptionHeaderText.map { it.orEmpty() }
internal val RaltaTorViewModel.errorState get() = user
internal val RaltaTorViewModel.lessonState: LiveData<List<SubscriptionUiEntity>> get() = subscriptionsItemsList.map { it.orEmpty() }
internal val RaltaTorViewModel.shareEvents: LiveData<LessonStatsUiEntity> get() = lessonStatsUiEntity.map { it ?: LessonStatsUiEntity() }
internal val RaltaTorViewModel.dialogState: LiveData<FetchState<Unit>> get() = fetchContentState.map { it ?: FetchState.Idle }
internal val RaltaTorViewModel.subscriptionProducts get() = subscription
internal val RaltaTorViewModel.purchaseState get() = thankfulPriceData
internal val RaltaTorViewModel.navigationEvents get() = popupType
internal val RaltaTorViewModel.balanceState: LiveData<SubscriptionPeriod> get() = subscribeRate.map { it ?: SubscriptionPeriod.YEAR_WITH_MAT }
internal val RaltaTorViewModel.router get() = navigator
internal val RaltaTorViewModel.settingsStorage get() = appPreferencesStorage
internal val RaltaTorViewModel.userProfileUseCase get() = getUserProfileUseCase
internal val RaltaTorViewModel.userLanguageUseCase get() = getUserLanguageUseCase
internal val RaltaTorViewModel.eventsChannel get() = events
internal fun RaltaTorViewModel.getState() = state

internal suspend fun RaltaTorViewModel.showInAppReview(activity: Activity) = ShowInAppReviewLambda(this, activity)()
internal suspend fun RaltaTorViewModel.showPrivacy() = ShowPrivacyLambda(this)()

internal fun EventQueue.setValue(event: Event) = enqueue(event)
internal fun EventQueue.post(event: Event) = enqueue(event)
internal operator fun EventQueue.invoke(event: Event) = enqueue(event)

/** Each field of the state, for the ViewModel's LiveData. */
class StateFieldSelectorA : (RaltaTorViewState) -> String { override fun invoke(s: RaltaTorViewState) = s.subscriptionHeaderText }
class StateFieldSelectorB : (RaltaTorViewState) -> LessonStatsUiEntity { override fun invoke(s: RaltaTorViewState) = s.lessonStatsUiEntity }
class StateFieldSelectorC : (RaltaTorViewState) -> User? { override fun invoke(s: RaltaTorViewState) = s.user as? User }
class StateFieldSelectorD : (RaltaTorViewState) -> List<SubscriptionUiEntity> {
    override fun invoke(s: RaltaTorViewState) = s.subscriptionsItemsList.filterIsInstance<SubscriptionUiEntity>()
}
class StateFieldSelectorE : (RaltaTorViewState) -> FetchState<Unit> { override fun invoke(s: RaltaTorViewState) = s.fetchContentState }
class StateFieldSelectorF : (RaltaTorViewState) -> SubscriptionUiEntity? { override fun invoke(s: RaltaTorViewState) = s.subscription }
class StateFieldSelectorG : (RaltaTorViewState) -> ThankfulPrice? { override fun invoke(s: RaltaTorViewState) = s.thankfulPriceData }
class StateFieldSelectorH : (RaltaTorViewState) -> PromoKind { override fun invoke(s: RaltaTorViewState) = s.popupType }
class StateFieldSelectorI : (RaltaTorViewState) -> SubscriptionPeriod { override fun invoke(s: RaltaTorViewState) = s.subscribeRate }
class StateFieldSelectorJ : (RaltaTorViewState) -> Boolean { override fun invoke(s: RaltaTorViewState) = s.isPurchaseLoading }

/** LiveData's map and distinctUntilChanged under the names the ViewModel calls. */
object Transformations {
    fun <X, Y> map(source: LiveData<X>, transform: (X) -> Y): LiveData<Y> = source.map(transform)
    fun <X> distinctUntilChanged(source: LiveData<X>): LiveData<X> = source.distinctUntilChanged()
}

/** Loads the profile when no user is cached, then opens the card payment page. */
class UserAsyncCoroutine(
    private val viewModel: RaltaTorViewModel,
    private val lang: String,
    private val uiEntity: SubscriptionUiEntity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getUserProfileUseCase(Unit).fold(PaymentLinkHandler(viewModel, lang, uiEntity), PaymentLinkErrorHandler(viewModel))
    }
}

internal fun Session.getCurrentUser2() = getCurrentUser()
internal suspend fun UserSessionRepository.observeThankfulPrice() = getThankfulPrice()
internal fun ResourceProvider.getLocalizedString(id: Int) = getString(id)
internal suspend operator fun GetSubscriptionsUseCase.invoke(params: Unit) = invoke(GetSubscriptionsUseCase.Params(ProductIds.PRODUCT_IDS))

/** The lesson's asanas, counters, points and calories for the result. */
internal val LessonDetails.composition get() = asanaOfLessons
internal val LessonDetails.mivenoCount get() = mivenoCounter
internal val LessonDetails.points get() = total
internal val LessonDetails.kcal get() = calories
internal val app.contraindication.Asana.imageUrl get() = imageMediumUrl ?: imageOriginalUrl

/** The user's first name, and the days of paid access left (the upsell gives way from 50 on). */
internal val User.name get() = firstName.orEmpty()
internal val User.expireDataStatus: Int?
    get() = ((subscriptionExpiredDate.epochMillis - System.currentTimeMillis()) / 86_400_000L).toInt().coerceAtLeast(0)

/** A store product as a plan of the upsell. */
internal fun BillingSkuDetails.toRaltaTorUi(selected: Boolean) = SubscriptionUiEntity(
    id = skuId,
    promoText = null,
    durationText = title,
    renewText = description,
    price = price,
    priceDescription = "",
    compositionTitle = compositionTitle,
    isSelected = selected,
    composition = composition,
    currencyCode = priceCurrencyCode,
)

internal val ThankfulPrice.shouldDisplay get() = should_display
internal val ThankfulPrice.thankfulPrice get() = tips

/** The date of a time in [timeZone] (a Timestamp's instant is the same in every zone). */
@Suppress("UNUSED_PARAMETER")
internal fun time.Timestamp.toDate(timeZone: java.util.TimeZone) = toDate()

/** A method of the screen or its ViewModel bound to its [receiver], as the compiler makes `viewModel::method`. */
@Suppress("UNUSED_PARAMETER")
abstract class FunctionReference(arity: Int, val receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int)

/** A price followed by its period ("990 ₽" + " a year"). */
internal operator fun CharSequence.plus(other: String) = toString() + other

/** The lesson's stats under the names the ViewModel gives them. */
internal fun LessonStatsUiEntity(
    illustrationUrl: String?,
    title: String,
    duration: String,
    mivenoCount: String,
    pointsCount: String,
    kcalCount: String,
    name: String,
) = LessonStatsUiEntity(
    asanaImgUrl = illustrationUrl,
    screenShotLessonName = title,
    durationText = duration,
    mivenoCountText = mivenoCount,
    pointsText = pointsCount,
    kcalsText = kcalCount,
    lessonNamePlusTime = name,
)
