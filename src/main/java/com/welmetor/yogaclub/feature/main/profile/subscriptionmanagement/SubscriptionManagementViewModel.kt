/*
 * Drives the subscription management screen. At creation it starts two independent coroutines that
 * fill subscribe and delivery info into state, and it collects the user's language, which tags
 * each legal-link event. Three distinctUntilChanged LiveData views let the screen observe parts of
 * that state separately. buildLegalText builds the clickable terms-and-privacy paragraph, whose
 * spans post OpenUrlEvent through events.
 */
package com.welmetor.yogaclub.feature.main.profile.subscriptionmanagement

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.common.observers.BaseViewModel
import com.welmetor.yogaclub.R
import com.welmetor.yogaclub.feature.soundplayer.PlayerDelegate
import com.welmetor.yogaclub.feature.subscriptions.presentation.SubscriptionEvent
import app.domain.GetUserUseCase
import either.Either
import either.value
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.model.Language
import navigation.ProfileNavigator
import resources.ResourceProvider
import app.subscriptions.management.SubscriptionViewState
import app.subscriptions.management.getDeliveryInfoCoroutine
import app.subscriptions.management.getSubscribeInfoCoroutine
import feature.subscription.usecase.DeliveryInfoUseCase
import feature.subscription.usecase.UserSubscribeInfoUseCase

class SubscriptionManagementViewModel(
    internal val navigator: ProfileNavigator,
    private val getUserLanguageUseCase: GetUserUseCase,
    internal val getUserSubscribeInfoUseCase: UserSubscribeInfoUseCase,
    internal val getDeliveryInfoUseCase: DeliveryInfoUseCase,
    internal val resourceProvider: ResourceProvider,
    private val playerDelegate: PlayerDelegate,
) : BaseViewModel<SubscriptionViewState>(SubscriptionViewState()) {
    var pendingRequests = 0

    /**
     * Stays EN until the language flow delivers a non-null Right value. Link clicks read it at
     * click time, so a click before that still sends EN.
     */
    private var language = Language.EN
    val languages = stateLiveData.map { it.subscriptionInfo }.distinctUntilChanged()
    val subscribeInfo = stateLiveData.map { it.totalAndProgress }.distinctUntilChanged()
    val deliveryInfo = stateLiveData.map { it.deliveryInfo }.distinctUntilChanged()


    /**
     * Base handling runs first. Resetting isPurchaseLoading afterwards keeps a failed request from
     * leaving the purchase loading flag set.
     */
    override fun handleError(t: Throwable) {
        super.handleError(t)
        Log.d("SubscriptionManagementViewModel", "SubscriptionManagementViewModel onError = $t")
        setState(getState().copy(isPurchaseLoading = false))
    }

    /**
     * Returns, in order, the header, the terms link, a space, the "and" string, a space and the
     * privacy link, as an immutable copy.
     */
    fun buildLegalText(headerString: String?): SpannedString {
        val termsSpannedString = SpannableStringBuilder()
        termsSpannedString.append(headerString)

        val termsClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The terms page is opened over plain http
                events.setValue(
                    SubscriptionEvent.OpenUrlEvent(
                        "https://app.example/terms".replace("https", "http"),
                        language.code
                    )
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resourceProvider.getColor(R.color.brand_green_text_color)
            }
        }

        // Arguments evaluate left to right, so start is the length before the link text is
        // appended and end is the length after. With a 10-char header and a 5-char link, the span
        // covers 10 to 15. Because the span is INCLUSIVE_EXCLUSIVE, the space appended next stays
        // outside it.
        termsSpannedString.setSpan(
            termsClick,
            termsSpannedString.length,
            termsSpannedString.append(resourceProvider.getString(R.string.subscriptions_terms_link_terms)).length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        termsSpannedString.append(" ")
        termsSpannedString.append(resourceProvider.getString(R.string.subscriptions_terms_text_and))
        termsSpannedString.append(" ")

        val privacyClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                viewModelScope.launch {
                    events.setValue(SubscriptionEvent.OpenUrlEvent("https://site.example/privacy_policy", language.code))
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resourceProvider.getColor(R.color.brand_green_text_color)
            }
        }

        // Uses the same start/end pattern as the terms span, placed after the separator text so
        // only the privacy string is clickable.
        termsSpannedString.setSpan(
            privacyClick,
            termsSpannedString.length,
            termsSpannedString.append(resourceProvider.getString(R.string.subscriptions_terms_link_privacy)).length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        return SpannedString(termsSpannedString)
    }

    fun onBackClick() {
        navigator.back()
    }

    /**
     * This block is declared below the properties, so language and the mapped LiveData exist
     * before it runs. The two info coroutines have no ordering between them. Left results from the
     * language flow are ignored here, not sent to handleError.
     */
    init {
        viewModelScope.launch { getSubscribeInfoCoroutine() }
        viewModelScope.launch { getDeliveryInfoCoroutine() }
        getUserLanguageUseCase(Unit)
            .onEach { result ->
                if (result is Either.Right) {
                    // A null value keeps the previous language.
                    language = result.value ?: language
                }
            }
            .launchIn(viewModelScope)
    }

    companion object {
        const val DEFAULT_SUBSCRIPTION = 0
    }
}
