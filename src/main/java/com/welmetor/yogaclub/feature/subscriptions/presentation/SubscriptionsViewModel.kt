/*
 * Drives a subscription paywall screen. It holds a SubscriptionsViewState, exposes single fields
 * of it as LiveData, and turns clicks into purchase events or navigation to a payment page. On
 * construction it starts the sound player, subscribes to purchase results and the user's language,
 * shows three placeholder items in a loading state, and launches two popup blocks. The handler and
 * block classes receive the ViewModel itself and use its internal members. The current plan type
 * decides which product is bought: the selected list item for the triple plan, or the single
 * giftProductId for the gift and double plans.
 */
package com.welmetor.yogaclub.feature.subscriptions.presentation

import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.subscriptions.ConnectBillingUseCase
import app.subscriptions.DisconnectBillingUseCase
import com.adjust.sdk.Adjust
import com.welmetor.yogaclub.R
import com.welmetor.yogaclub.feature.soundplayer.PlayerDelegate
import app.common.observers.BaseViewModel
import app.domain.GetUserUseCase as GetUserLanguageUseCase
import app.domain.GetUserProfileUseCase
import app.domain.GalvenorService
import fetch.FetchState
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.model.Language
import app.model.User
import navigation.SubscriptionsNavigator as Navigator
import paywall.GetPopupKindBlock
import paywall.ObserveSubscriptionsPopupBlock
import paywall.ReloadSubscriptionsBlock
import paywall.SubscriptionResultErrorHandler
import paywall.SubscriptionResultHandler
import app.delivery.SubscriptionsViewState
import app.delivery.exitCoroutine
import app.delivery.navigateToDeliveryFlowCoroutine
import kotlinx.coroutines.coroutineScope
import plans.SubscriptionPeriod
import paywall.UserLanguageHandler
import billing.BillingSkuDetails
import feature.subscriptions.domain.GetSubscriptionsUseCase
import feature.subscriptions.domain.ProcessUpdatedPurchaseUseCase
import feature.subscriptions.domain.SubscriptionResultUseCase
import feature.subscriptions.domain.SubscriptionsRemoteSource
import resources.ResourceProvider
import app.storage.Session
import subscription.EmptySubscriptionUi
import subscription.PromoKind
import subscription.SubscriptionUiEntity

class SubscriptionsViewModel(
    internal val navigator: Navigator,
    internal val getUserLanguageUseCase: GetUserLanguageUseCase,
    internal val playerDelegate: PlayerDelegate,
    internal val connectBillingUseCase: ConnectBillingUseCase,
    internal val disconnectBillingUseCase: DisconnectBillingUseCase,
    internal val getSubscriptionsUseCase: GetSubscriptionsUseCase,
    subscriptionResultUseCase: SubscriptionResultUseCase,
    internal val processUpdatedPurchaseUseCase: ProcessUpdatedPurchaseUseCase,
    internal val resourceProvider: ResourceProvider,
    internal val appMemoryStorage: Session,
    internal val getUserProfileUseCase: GetUserProfileUseCase,
    internal val availableSubscriptionsRepository: SubscriptionsRemoteSource,
    internal val galvenorService: GalvenorService,
) : BaseViewModel<SubscriptionsViewState>(SubscriptionsViewState()) {

    /**
     * Defaults to English; onTermsClicked sends its code with the terms URL event.
     */
    internal var language: Language = Language.EN

    /**
     * Searched by skuId when a purchase starts; while this list is empty,
     * selectSubscriptionProduct returns without sending anything.
     */
    internal var products: List<BillingSkuDetails> = emptyList()

    /**
     * Read once when the ViewModel is built and may be null; a null value appears as the text null
     * in the payment URLs, because Kotlin string templates render null that way.
     */
    private val advertisingId: String? = Adjust.getAdid()

    /**
     * The product id used by the gift and double plans, both for the in-app purchase and in the
     * web payment URL; selectMonth and the mGiftProductId setter replace it.
     */
    internal var giftProductId: String = "android.annual.gift"

    /**
     * Holds the price of the product last sent for purchase, not its title.
     */
    internal var selectedProductTitle: String = ""

    /**
     * Each of these LiveData maps one state field and emits only when that field changes, so
     * updates to unrelated fields do not reach its observers.
     */
    val subscriptionHeaderLiveData = stateLiveData
        .map { it.subscriptionHeader }
        .distinctUntilChanged()
    val itemsLiveData = stateLiveData
        .map { it.subscriptionsItemsList }
        .distinctUntilChanged()
    val secondLiveData = stateLiveData
        .map { it.isPurchaseLoading }
        .distinctUntilChanged()
    val thirdLiveData = stateLiveData
        .map { it.fetchContentState }
        .distinctUntilChanged()
    val fourthLiveData = stateLiveData
        .map { it.additionalContent }
        .distinctUntilChanged()
    val planTypeLiveData = stateLiveData
        .map { it.planType }
        .distinctUntilChanged()

    init {
        playerDelegate.initialize(this.viewModelScope, null)
        playerDelegate.player.setRepeatMode(1)
        // Results go to SubscriptionResultHandler; an exception goes to
        // SubscriptionResultErrorHandler, and catch then ends the flow, so later results are not
        // collected.
        subscriptionResultUseCase.invoke(Unit)
            .onEach(SubscriptionResultHandler(this))
            .catch(SubscriptionResultErrorHandler(this))
            .launchIn(viewModelScope)
        getUserLanguageUseCase.invoke(Unit)
            .onEach(UserLanguageHandler(this))
            .launchIn(viewModelScope)
        // Three empty items stand in for the real list while fetchContentState is Loading.
        val placeholderList = MutableList(3) { EmptySubscriptionUi() }
        setState(
            state.copy(
                subscriptionsItemsList = placeholderList,
                fetchContentState = FetchState.Loading,
            )
        )
        // Both blocks run concurrently in viewModelScope and are cancelled when it is cleared.
        viewModelScope.launch(block = ObserveSubscriptionsPopupBlock(this))
        viewModelScope.launch(block = GetPopupKindBlock(this))
    }

    /**
     * After the base handling, clears isPurchaseLoading so that a failed purchase or profile fetch
     * does not leave the screen loading.
     */
    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        setState(state.copy(isPurchaseLoading = false))
    }

    /**
     * Returns silently if no item is selected. The app_language string gives ru for the Russian
     * language name and en for anything else. Uses the session's current user if there is one;
     * otherwise it fetches the profile, opens payment on success and routes a failure to onError.
     */
    fun onContinueByCardClicked() {
        val selectedSubscription = state
            .subscriptionsItemsList
            .filterIsInstance<SubscriptionUiEntity>()
            .firstOrNull { it.isSelected } ?: return
        val language = when (resourceProvider.getString(R.string.app_language)) {
            "Русский" -> "ru"
            else -> "en"
        }
        viewModelScope.launch {
            val user = appMemoryStorage.getCurrentUser()
            if (user != null) {
                openPayment(user, language, selectedSubscription)
            } else {
                async {
                    getUserProfileUseCase.invoke(Unit)
                        .fold(
                            { profile -> openPayment(profile, language, selectedSubscription) },
                            this@SubscriptionsViewModel::onError
                        )

                }.await()
            }
        }
    }

    /**
     * Chooses the query by the plan type read from planTypeLiveData rather than from state. Triple
     * sends the selected item's id; gift and DOUBLE_2024 send giftProductId plus source=android;
     * any other value, including null, opens nothing.
     */
    private fun openPayment(user: User, language: String, selectedSubscription: SubscriptionUiEntity) {
        when(planTypeLiveData.value) {
            PromoKind.TRIPLE -> {
                navigator.openUrl(
                    "https://pay.studio.example/?userid=${user.id}&lang=$language&subscription=${selectedSubscription.id}&advertisement_ids[adjust_device_id]=$advertisingId"
                )
            }

            PromoKind.GIFT, PromoKind.DOUBLE_2024 -> {
                navigator.openUrl(
                    "https://pay.studio.example/?userid=${user.id}&lang=$language&source=android&subscription=${giftProductId}&advertisement_ids[adjust_device_id]=$advertisingId"
                )
            }

            else -> Unit
        }
    }

    /**
     * Matches on the plan type's code string rather than the enum. Triple buys the product whose
     * skuId equals the selected item's id; gift and double buy the one matching giftProductId. If
     * any lookup finds nothing, no event is sent: after selectMonth, for example, products must
     * contain monthly.subscription.1.
     */
    fun selectSubscriptionProduct() {
        when(planTypeLiveData.value?.code) {
            "triple" -> {
                val selectedSubscription = state
                    .subscriptionsItemsList
                    .filterIsInstance<SubscriptionUiEntity>()
                    .firstOrNull { it.isSelected } ?: return
                val selectedProduct = products.firstOrNull { it.skuId == selectedSubscription.id } ?: return
                selectedProductTitle = selectedProduct.price
                events.send(SubscriptionEvent.PurchaseEvent(selectedProduct))
            }
            "gift", "double" -> {
                val selectedProduct = products.firstOrNull { it.skuId == giftProductId } ?: return
                selectedProductTitle = selectedProduct.price
                events.send(SubscriptionEvent.PurchaseEvent(selectedProduct))
            }
        }
    }

    /**
     * Sends the terms address together with the current language code for the screen to open.
     */
    fun onTermsClicked() {
        events.send(
            SubscriptionEvent.OpenUrlEvent(
                "https://studio.example/terms".replace("https", "http"),
                language.code
            )
        )
    }

    override fun onCleared() {
        playerDelegate.stop()
    }

    /**
     * Each call launches a separate load, so repeated calls can run loads in parallel.
     */
    fun reload() {
        viewModelScope.launch(block = ReloadSubscriptionsBlock(this))
    }

    // What the screens and the steps split out of this ViewModel call it by
    val firstLiveData get() = subscriptionHeaderLiveData
    val isLoadingLiveData get() = secondLiveData
    val loadingStateLiveData get() = thirdLiveData
    /**
     * The chosen billing period; selectMonth sets it to MONTH.
     */
    val periodLiveData = stateLiveData
        .map { it.subscribeRate }
        .distinctUntilChanged()

    /**
     * Another name for giftProductId; reading or writing either name affects the same value.
     */
    var mGiftProductId: String
        get() = giftProductId
        set(value) {
            giftProductId = value
        }

    /**
     * Lets the blocks split out of this class change the state by passing a transform of the
     * current state.
     */
    fun updateState(update: SubscriptionsViewState.() -> SubscriptionsViewState) = setState(update)

    /**
     * Switching to monthly also sets the product that gift and double purchases look up.
     */
    fun selectMonth() {
        setState(state.copy(subscribeRate = SubscriptionPeriod.MONTH))
        giftProductId = "monthly.subscription.1"
    }

    fun onContinueClicked() = selectSubscriptionProduct()

    fun onSubscriptionItemSelected(item: SubscriptionUiEntity, data: SubscriptionUiEntity) {
        state.subscriptionsItemsList.filterIsInstance<SubscriptionUiEntity>().forEach { it.isSelected = it.id == item.id }
    }

    /**
     * The exit runs in viewModelScope, so it is cancelled if the ViewModel is cleared first.
     */
    fun onBackPressed() {
        viewModelScope.launch { exitCoroutine(this@SubscriptionsViewModel) }
    }

    suspend fun privacyClickedCoroutine() = onShowPrivacyClicked()

    /**
     * The inner call passes the ViewModel as an argument, so it resolves to the imported
     * one-parameter function rather than recursing into this parameterless member.
     */
    suspend fun navigateToDeliveryFlowCoroutine() = coroutineScope { navigateToDeliveryFlowCoroutine(this@SubscriptionsViewModel) }

    companion object
}
