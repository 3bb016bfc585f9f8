/*
 * Holds the delivery details screen state and exposes four of its fields (recipient name, loading
 * flag, phone number, address) as separate LiveData streams. Loading starts once at construction
 * through a coroutine block that is handed this view model. Errors go through the base handler and
 * then clear the loading flag.
 */
package com.welmetor.yogaclub.feature.subscriptions.presentation

import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import subscriptions.api.SubscriptionApi
import app.common.observers.BaseViewModel
import delivery.DeliveryDetailsState
import app.domain.SettingsStorage
import kotlinx.coroutines.launch
import navigation.SubscriptionsNavigator as Navigator
import paywall.LoadDeliveryDetailsBlock

class DeliveryDetailsViewModel(
    private val navigator: Navigator,
    internal val subscriptionsApi: SubscriptionApi,
    internal val appPreferencesStorage: SettingsStorage,
) : BaseViewModel<DeliveryDetailsState>(DeliveryDetailsState()) {

    /**
     * Each stream emits only when its own field changes, so an update to one field does not
     * re-notify observers of the other fields.
     */
    val firstLiveData = stateLiveData
        .map { it.recipientName }
        .distinctUntilChanged()
    val secondLiveData = stateLiveData
        .map { it.isLoading }
        .distinctUntilChanged()
    val thirdLiveData = stateLiveData
        .map { it.phoneNumber }
        .distinctUntilChanged()
    val fourthLiveData = stateLiveData
        .map { it.deliveryAddress }
        .distinctUntilChanged()

    var pendingText: String = ""

    init {
        // The block runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch(block = LoadDeliveryDetailsBlock(this))
    }

    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        setState(
            state.copy(
                isLoading = false,
            )
        )
    }

    internal val subscriptionApi get() = subscriptionsApi

    fun onBackClicked() {
        navigator.navigateBack()
    }
}
