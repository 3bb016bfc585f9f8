package app.delivery

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import api.request.SubscribeRequest
import app.domain.GalvenorService
import billing.BillingPurchase
import com.welmetor.yogaclub.R
import com.welmetor.yogaclub.feature.subscriptions.presentation.SubscriptionsViewModel
import com.welmetor.yogaclub.feature.subscriptions.presentation.playRawVideo

/** The paywall with the mat (the "double" and "gift" kinds): its purchase's progress over the screen. */
abstract class BaseSubscriptionsWithMatFragment : Hilt_SubscriptionsFragment() {
    fun setLoading(isLoading: Boolean) = showProgress(isLoading)
}

/** The plan list paywall (the "triple" kind). */
abstract class BaseSubscriptionsFragment : Hilt_SubscriptionsOverviewFragment() {
    open fun bindClickListeners() {}

    override fun setupClickListeners() = bindClickListeners()

    fun showLoading(isLoading: Boolean) = showProgress(isLoading)

    fun getGoogleButtonText(): String = getString(R.string.subscriptions_continue)
}

/** The gift's delivery form: the sending's progress over the screen. */
abstract class BaseDeliveryDetailsFragment : Hilt_DeliveryDetailsFragment() {
    open fun bindClickListeners() {}

    override fun setupClickListeners() = bindClickListeners()

    fun showLoading(isLoading: Boolean) = showProgress(isLoading)
}

/** Shows the progress of a purchase or a sending over the screen. */
private fun Fragment.showProgress(isLoading: Boolean) {
    view?.findViewById<View>(R.id.progress_purchase)?.isVisible = isLoading
}

/** The purchases a purchase flow ended with, handled by the paywall. */
@Suppress("UNCHECKED_CAST")
internal suspend fun ResultSink(viewModel: SubscriptionsViewModel, details: List<*>) =
    handleUpdatedSubscriptions(viewModel, details as List<BillingPurchase>)

/** Reports a purchase to Galvenor. */
internal fun GalvenorService.sendEvent(request: SubscribeRequest) = subscribeByGoogle(request)
