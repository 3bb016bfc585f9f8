/*
 * Runs initialSyncTask, reads the purchased subscriptions, calls errorReporter whether or not the
 * read succeeds, then passes each subscription to subscriptionUpdater and tells
 * subscriptionStatusSink whether the user is subscribed. An AppException escaping these steps goes
 * to billingErrorsHandler, which decides whether it is rethrown.
 */
package app.subscriptions

import app.error.AppException
import billing.BillingPurchaseState
import either.getOrThrow
import errors.EmptyIOException
import logging.ErrorLogger
import usecase.UseCase

class ActiveSubscriptionsValidator(
		private val subscriptionsSource: GetPurchasedSubscriptionsUseCase,
		private val purchaseRevoker: AcknowledgePurchaseUseCase,
		private val subscriptionUpdater: ValidateActiveSubscriptionsUseCase,
		private val subscriptionStatusSink: SetUserSubscriptionStateUseCase,
		private val initialSyncTask: ConnectBillingUseCase,
		private val errorReporter: DisconnectBillingUseCase,
		private val billingErrorsHandler: BillingErrorsHandler
) : UseCase<Unit, Unit>() {

	override suspend fun execute(params: Unit) {

		try {
			initialSyncTask(Unit).getOrThrow()

			// errorReporter runs before rethrowing, so a failed read gets the same follow-up call
			// as a successful one below.
			val activeSubscriptions = try {
				subscriptionsSource(Unit).getOrThrow()
			} catch (e: Throwable) {
				errorReporter(Unit).getOrThrow()
				throw e
			}

			errorReporter(Unit).getOrThrow()

			if (activeSubscriptions.isEmpty()) {
				subscriptionStatusSink(false)
				return
			}

			try {
				for (activeSubscription in activeSubscriptions) {
					// Only purchased, unacknowledged entries go to purchaseRevoker, and its result
					// is not checked, so the loop goes on either way.
					if (activeSubscription.purchaseState == BillingPurchaseState.PURCHASED && activeSubscription.isAcknowledged.not()) {
						purchaseRevoker(activeSubscription.purchaseToken)
					}
					subscriptionUpdater(activeSubscription).getOrThrow()
				}
			} catch (e: EmptyIOException) {
				subscriptionStatusSink(false)
				return
			} catch (e: Exception) {
				ErrorLogger.log(e)
				subscriptionStatusSink(false)
				return
			}

			subscriptionStatusSink(activeSubscriptions.isNotEmpty())
		} catch (e: AppException) {
			// If handle returns null the error is swallowed, and the status is never set.
			val answer = billingErrorsHandler.handle(e)

			 if (answer != null) {
				throw answer
			}
		}
	}
}
