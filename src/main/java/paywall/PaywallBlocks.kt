package paywall

import app.delivery.connectBillingClient
import app.delivery.getPopupKind
import app.delivery.loadAvailableSubscriptions
import app.delivery.observeSubscriptionsErrorCoroutine
import app.delivery.observeSubscriptionsResultCoroutine
import app.delivery.observeUserLangCoroutine
import app.delivery.loadUserName
import app.model.Language
import com.welmetor.yogaclub.feature.subscriptions.presentation.DeliveryDetailsViewModel
import billing.BillingPurchase
import com.welmetor.yogaclub.feature.subscriptions.presentation.SubscriptionsViewModel
import either.Either
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

// The paywall ViewModel's steps, as it hands them to its coroutines and flows.

/** Asks the server which paywall kind to show. */
class GetPopupKindBlock(private val viewModel: SubscriptionsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = getPopupKind(viewModel)
}

/** Connects billing, then loads the plans on offer. */
class ObserveSubscriptionsPopupBlock(private val viewModel: SubscriptionsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = connectBillingClient(viewModel)
}

/** Loads the plans on offer again. */
class ReloadSubscriptionsBlock(private val viewModel: SubscriptionsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadAvailableSubscriptions(viewModel)
}

/** A purchase flow's result. */
class SubscriptionResultHandler(private val viewModel: SubscriptionsViewModel) :
    suspend (Either<Exception, List<BillingPurchase>>) -> Unit {
    override suspend fun invoke(result: Either<Exception, List<BillingPurchase>>) =
        observeSubscriptionsResultCoroutine(result, viewModel)
}

/** A purchase flow that failed in a way the billing errors handler passes on. */
class SubscriptionResultErrorHandler(private val viewModel: SubscriptionsViewModel) :
    suspend (FlowCollector<Either<Exception, List<BillingPurchase>>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Either<Exception, List<BillingPurchase>>>, error: Throwable) {
        observeSubscriptionsErrorCoroutine(error, viewModel)
    }
}

/** The user's language: the paywall's video in it. */
class UserLanguageHandler(private val viewModel: SubscriptionsViewModel) : suspend (Either<Exception, Language?>) -> Unit {
    override suspend fun invoke(language: Either<Exception, Language?>) = observeUserLangCoroutine(language, viewModel)
}

/** The delivery form's start: the user's name for its thanks. */
class LoadDeliveryDetailsBlock(private val viewModel: DeliveryDetailsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadUserName()
}
