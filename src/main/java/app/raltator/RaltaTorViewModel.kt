/*
 * Drives the screen shown after a lesson ends: lesson stats, the user, and a subscription upsell
 * with in-app purchase. The init block starts separate coroutines that load the lesson, the user,
 * the thankful price, the billing connection, the popup kind and the store products. Each one
 * writes its result into a single immutable state through setState(state.copy(...)), and the
 * LiveData fields each expose one part of that state to the view. The popup kind waits until a
 * user is in the state. Purchase choices read the popup kind, the displayed products and
 * subscriptionProductId, so what a click does depends on which of these have loaded. Purchase
 * results arrive on a flow collected for the view model's lifetime.
 */
package app.raltator

import androidx.lifecycle.LiveData
import com.welmetor.yogaclub.R
import androidx.lifecycle.viewModelScope
import com.adjust.sdk.Adjust
import kotlinx.coroutines.async
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import app.domain.GetRequiredStorageValueUseCase
import app.domain.GetUserProfileUseCase
import app.domain.GetUserUseCase
import app.domain.GalvenorService
import app.domain.SettingsStorage
import app.domain.UserSessionRepository
import app.storage.Session
import app.model.User
import app.model.Language
import app.lesson.model.LessonDetails
import app.stats.LessonStatsUiEntity
import app.subscription.period.SubscriptionPeriod
import app.subscriptions.ConnectBillingUseCase
import app.common.observers.BaseViewModel
import tips.ThankfulPrice
import feature.subscriptions.domain.GetInAppUseCase
import feature.subscriptions.domain.GetSubscriptionsUseCase
import feature.subscriptions.domain.ProcessUpdatedPurchaseUseCase
import feature.subscriptions.domain.SubscriptionResultUseCase
import feature.subscriptions.domain.SubscriptionsRemoteSource
import com.welmetor.yogaclub.feature.subscriptions.presentation.SubscriptionEvent
import resources.ResourceProvider
import billing.BillingSkuDetails
import subscription.EmptySubscriptionUi
import subscription.PromoKind
import subscription.SubscriptionUiEntity
import fetch.FetchState
import navigation.Navigator
import subscription.SubscriptionItem2
import billing.BillingPurchase

/**
 * viewedDuration is treated as seconds and lessonProgress as a percentage; both only scale the
 * lesson stats built in emitLessonStats.
 */
class RaltaTorViewModel(
  private val viewedDuration: Long,
  private val lessonProgress: Int,
  internal val shareImage: String,
  internal val navigator: Navigator,
  private val getSelectedLessonUseCase: GetRequiredStorageValueUseCase,
  internal val getUserLanguageUseCase: GetUserUseCase,
  internal val appMemoryStorage: Session,
  internal val getUserProfileUseCase: GetUserProfileUseCase,
  internal val resourceProvider: ResourceProvider,
  private val connectBillingUseCase: ConnectBillingUseCase,
  private val getSubscriptionsUseCase: GetSubscriptionsUseCase,
  private val subscriptionsRepository: UserSessionRepository,
  private val getInAppUseCase: GetInAppUseCase,
  private val availableSubscriptionsRepository: SubscriptionsRemoteSource,
  private val subscriptionResultUseCase: SubscriptionResultUseCase,
  private val processUpdatedPurchaseUseCase: ProcessUpdatedPurchaseUseCase,
  private val galvenorService: GalvenorService,
  internal val appPreferencesStorage: SettingsStorage,
) : BaseViewModel<RaltaTorViewState>(RaltaTorViewState()) {
  internal var language: Language = Language.EN

  /**
   * Each LiveData maps the whole state through a selector and, through distinctUntilChanged, emits
   * only when the selected value differs from the last one, so changes to other fields don't
   * notify its observers again.
   */
  val subscriptionHeaderText: LiveData<String?> =
    Transformations.distinctUntilChanged(Transformations.map(stateLiveData, StateFieldSelectorA()))
  val lessonStatsUiEntity: LiveData<LessonStatsUiEntity?> =
    Transformations.distinctUntilChanged(Transformations.map(stateLiveData, StateFieldSelectorB()))
  val user: LiveData<User?> =
    Transformations.distinctUntilChanged(Transformations.map(stateLiveData, StateFieldSelectorC()))
  val fetchContentState: LiveData<FetchState<Unit>?> =
    Transformations.distinctUntilChanged(Transformations.map(stateLiveData, StateFieldSelectorE()))
  val subscriptionsItemsList: LiveData<List<SubscriptionUiEntity>?> =
    Transformations.distinctUntilChanged(Transformations.map(stateLiveData, StateFieldSelectorD()))
  val subscription: LiveData<SubscriptionUiEntity?> =
    Transformations.distinctUntilChanged(Transformations.map(stateLiveData, StateFieldSelectorF()))
  val thankfulPriceData: LiveData<ThankfulPrice?> =
    Transformations.distinctUntilChanged(Transformations.map(stateLiveData, StateFieldSelectorG()))
  val popupType: LiveData<PromoKind?> =
    Transformations.distinctUntilChanged(Transformations.map(stateLiveData, StateFieldSelectorH()))
  val subscribeRate: LiveData<SubscriptionPeriod?> =
    Transformations.distinctUntilChanged(Transformations.map(stateLiveData, StateFieldSelectorI()))
  val isPurchaseLoading: LiveData<Boolean> =
    Transformations.distinctUntilChanged(Transformations.map(stateLiveData, StateFieldSelectorJ()))

  var userId: Long = 0L

  /**
   * Store products from getSubscriptionsUseCase. selectSubscriptionProduct looks up the SKU to buy
   * here, so until that load finishes no purchase event is sent.
   */
  internal var displayedSubscriptions: List<BillingSkuDetails> = listOf()
  var isPurchaseInProgress: Boolean = false
  private var subscriptionProducts: List<BillingSkuDetails> = listOf()
  /**
   * Read once in init from the Adjust SDK and may be null; it is placed into the payment URLs
   * built in onContinueByCardClicked.
   */
  internal val adjustAdid: String?
  internal var subscriptionProductId = SUBSCRIPTION_INDIA

  /**
   * Price of the last product sent for purchase, written by selectSubscriptionProduct.
   */
  private var selectedProductPrice = ""

  // Exposes the current state to helpers outside the class.
  internal val currentViewState: RaltaTorViewState
    get() = state

  companion object {
    /**
     * Product id used by the GIFT and DOUBLE_2024 paths until selectMonthlySubscription replaces
     * it.
     */
    const val SUBSCRIPTION_INDIA = "android.annual.gift"
  }

  init {
    adjustAdid = Adjust.getAdid()
    // Loads the selected lesson; success builds the stats, failure goes to onError.
    viewModelScope.launch {
      getSelectedLessonUseCase.invoke(Unit)
        .fold(
          ::emitLessonStats,
          ::onError,
        )
    }
    // Takes the user from session memory when present, otherwise fetches the profile; either way
    // setUser puts it in state, which lets loadPopupKind proceed.
    viewModelScope.launch {
      val user = appMemoryStorage.getCurrentUser2();
      if (user != null) {
        setUser(user);
      } else {
        getUserProfileUseCase(Unit).fold(
          ::setUser,
          ::onError,
        )
      }

    }

    // Stores the repository's thankful price value in state once.
    viewModelScope.launch {
      val thankfulPriceData =
        subscriptionsRepository.observeThankfulPrice()
      setState(
        state.copy(
          thankfulPriceData = thankfulPriceData,
        ),
      )
    }

    // Three empty placeholders fill the list under a Loading state until showSubscriptions
    // replaces them. Click handlers filter for SubscriptionUiEntity, so a placeholder is never
    // chosen.
    val s = listOf<SubscriptionItem2>(
      EmptySubscriptionUi(), EmptySubscriptionUi(), EmptySubscriptionUi()
    );
    setState(
      state.copy(
        fetchContentState = FetchState.Loading,
        subscriptionsItemsList = s
      )
    )

    viewModelScope.launch {
      connectBillingUseCase(Unit)
    }

    viewModelScope.launch {
      loadPopupKind()
    }

    viewModelScope.launch {
      getSubscriptionsUseCase(Unit).fold(
        { subscriptions ->
          displayedSubscriptions = subscriptions
          showSubscriptions(subscriptions)
        },
        ::onError,
      )
    }

    // Collects purchase results for the view model's lifetime. A failed result clears the chosen
    // subscription, while an exception thrown by the flow goes to onError and, through catch, ends
    // the collection.
    subscriptionResultUseCase.invoke(Unit).onEach {
      it.fold(
        { result ->
          onPurchasesUpdated(result)
        },
        { error ->
          setState(
            state.copy(subscription = null)
          )
        }
      )
    }.catch { onError(it) }.launchIn(viewModelScope)
  }

  /**
   * Builds the stats card from the lesson. The illustration comes from composition entries of type
   * 1: with three entries, Random.nextInt(2) picks index 0 or 1; with one, size - 1 is 0, so index
   * 0 is used; with none, the URL is null. Duration truncates seconds to minutes, so 150 s gives
   * 2. Points and kcal scale by lessonProgress with integer division, so 50 points at 75% gives
   * 37.
   */
  private fun emitLessonStats(lessonDetails: LessonDetails) {
    setState(
      state.copy(
        lessonStatsUiEntity =
          LessonStatsUiEntity(
            illustrationUrl = lessonDetails.composition.filter { it.type == 1 }
              .takeIf { it.isNotEmpty() }
              ?.run {
                (this.size - 1).takeIf { it > 0 }?.let { Random.nextInt(it) } ?: 0
              }?.let {
                // The type filter is repeated so that the index chosen above refers to the same
                // filtered list.
                lessonDetails
                  .composition
                  .filter { it.type == 1 }[it]
              }?.imageUrl,
            title = resourceProvider.getString(
              R.string.happy_end_screenshot_lesson_title,
              lessonDetails.title
            ),
            duration = viewedDuration
              .let(TimeUnit.SECONDS::toMinutes)
              .run { "$this ${resourceProvider.getString(R.string.minutes)}" },
            mivenoCount = resourceProvider.getQuantityString(
              R.plurals.miveno_plurals,
              lessonDetails.mivenoCount,
              lessonDetails.mivenoCount
            ),
            pointsCount = resourceProvider
              .getQuantityString(
                R.plurals.points_plurals,
                lessonDetails.points * lessonProgress / 100,
                lessonDetails.points * lessonProgress / 100
              ),
            kcalCount = resourceProvider
              .getString(R.string.kcal, lessonDetails.kcal * lessonProgress / 100),
            name = "${lessonDetails.title} • ${
              viewedDuration
                .let(TimeUnit.SECONDS::toMinutes)
            } ${resourceProvider.getString(R.string.minutes)}"
          )
      )
    )
  }

  /**
   * Besides the base handling, clears the purchase spinner so that any failure, including one from
   * processUpdatedPurchaseUseCase, does not leave it on.
   */
  override fun onError(t: Throwable) {
    super.onError(t)

    setState(state.copy(isPurchaseLoading = false))
  }

  /**
   * Continues to web payment for the selected plan; does nothing if no SubscriptionUiEntity is
   * selected.
   */
  fun onContinueByCardClicked() {
    val currentState = state
    currentState.subscriptionsItemsList.orEmpty().filterIsInstance<SubscriptionUiEntity>().find { it.isSelected }?.let { uiEntity ->
      val lang = if (resourceProvider.getLocalizedString(R.string.app_language) == "Русский") "ru" else "en"
      viewModelScope.launch {
        val user = appMemoryStorage.getCurrentUser2();
        if (user != null) {
          // GIFT and DOUBLE_2024 pass subscriptionProductId plus source=android, while TRIPLE
          // passes the selected plan's id; any other or null popup kind opens nothing.
          when (state.popupType) {
            PromoKind.GIFT, PromoKind.DOUBLE_2024 -> {
              val to =
                "https://payments.example/?userid=${user.id}&lang=$lang&source=android&subscription=$subscriptionProductId&advertisement_ids[adjust_device_id]=$adjustAdid"
              navigator.openUrl(to)
            }

            PromoKind.TRIPLE -> {
              val to =
                "https://payments.example/?userid=${user.id}&lang=$lang&subscription=${uiEntity.id}&advertisement_ids[adjust_device_id]=$adjustAdid"
              navigator.openUrl(to)
            }

            else -> {}
          }
        }

        else {
          // With no user in session memory, hands the language and chosen plan to
          // UserAsyncCoroutine and waits for it inside this coroutine.
          async(block = UserAsyncCoroutine(this@RaltaTorViewModel, lang, uiEntity)).await()
        }
      }
    }
  }

  /**
   * Resolves the product to buy from displayedSubscriptions and sends a PurchaseEvent on the
   * events channel; if popupType is unset or no SKU matches, nothing is sent.
   */
  fun selectSubscriptionProduct() {
    // Cleared on every call, whether or not an event follows.
    isPurchaseInProgress = false

    if (state.popupType == PromoKind.TRIPLE) {
      state.subscriptionsItemsList.orEmpty().filterIsInstance<SubscriptionUiEntity>().find { it.isSelected }
        ?.let { uiEntity ->
          displayedSubscriptions.find { it.skuId == uiEntity.id }
            ?.let {
              selectedProductPrice = it.price
              eventsChannel(
                SubscriptionEvent.PurchaseEvent(
                  it,
                ),
              )
            }
        }
    } else if (state.popupType == PromoKind.GIFT || state.popupType == PromoKind.DOUBLE_2024) {
      // These kinds buy by subscriptionProductId, not by the selected list item.
      displayedSubscriptions.find { it.skuId == subscriptionProductId }
        ?.let {
          selectedProductPrice = it.price
          eventsChannel(
            SubscriptionEvent.PurchaseEvent(
              it,
            ),
          )
        }
    }
  }

  /**
   * Switches GIFT and DOUBLE_2024 purchases and card payment links to the monthly product, and
   * records the period for the view.
   */
  fun selectMonthlySubscription() {
    setState(state.copy(subscribeRate = SubscriptionPeriod.MONTH))
    subscriptionProductId = "monthly.subscription.1"
  }

  fun close() {
    navigator.close()
  }

  /**
   * userId mirrors the user's id outside the state for direct readers.
   */
  private fun setUser(user: User) {
    setState(state.copy(user = user))
    userId = user.id
  }

  fun onBackPressed() = close()

  /** Google Pay on the plan shown: the billing flow of the chosen product. */
  fun onContinueClicked() = selectSubscriptionProduct()

  fun selectMonth() = selectMonthlySubscription()

  /** The upsell's kind, as the server's subscription popup names it (once the user, whose account age it waits for, is known). */
  private suspend fun loadPopupKind() {
    try {
      // Suspends until setUser has put a user in state, so the popup kind is requested only after
      // that. Text that fromText doesn't map leaves popupType unchanged.
      stateLiveData.asFlow().first { it.user is User }
      PromoKind.fromText(availableSubscriptionsRepository.fetchUserId())?.let { setState(state.copy(popupType = it)) }
    } catch (e: Exception) {
      onError(e)
    }
  }

  /** The store's plans on the upsell, the first one chosen. */
  private fun showSubscriptions(products: List<BillingSkuDetails>) {
    // Only index 0 is marked selected, so the first product starts as the chosen plan. An empty
    // product list gives an empty list, a null subscription and the previous header, yet still
    // reports Success.
    val items = products.mapIndexed { index, product -> product.toRaltaTorUi(index == 0) }
    val header = items.firstOrNull()?.let { resourceProvider.getString(R.string.subscriptions_terms_text, it.renewText) }
    setState(
      state.copy(
        subscriptionsItemsList = items,
        subscription = items.firstOrNull(),
        subscriptionHeaderText = header ?: state.subscriptionHeaderText,
        fetchContentState = FetchState.Success(Unit),
      )
    )
  }

  /** A purchase from the store: acknowledged and validated by the server, then the user (and paid access) again. */
  private fun onPurchasesUpdated(purchases: List<BillingPurchase>) {
    // An empty update is ignored, so the spinner turns on only when there are purchases to
    // process.
    if (purchases.isEmpty()) return
    setState(state.copy(isPurchaseLoading = true))
    viewModelScope.launch {
      processUpdatedPurchaseUseCase(purchases).fold(
        {
          setState(state.copy(isPurchaseLoading = false))
          // The profile is fetched again so that the user in state reflects the purchase; a
          // failure goes through onError.
          viewModelScope.launch { getUserProfileUseCase(Unit).fold(::setUser, ::onError) }
        },
        ::onError,
      )
    }
  }
}
