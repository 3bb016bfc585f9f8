/*
 * Turns a billing AppException into a user-facing MessageCauseException chosen by its numeric
 * code, for callers that use it as a BillingErrorsHandler.
 */
package app.subscription.error

import app.error.AppException
import app.subscriptions.BillingErrorsHandler
import com.welmetor.yogaclub.R
import errors.MessageCauseException
import resources.ResourceProvider

class SubscriptionErrorMapper(private val resourceProvider: ResourceProvider) :
    BillingErrorsHandler {
    // Maps billing response codes to user-facing messages; other codes yield null
    override fun handle(exception: AppException): MessageCauseException? {
        return when (exception.code) {
            // Code 3 reuses the exception's own message, or an empty string when it has none.
            // Every other mapped code uses a fixed resource string.
            3 -> MessageCauseException(cause = null, message = exception.message.orEmpty())
            // Every mapped case sets cause to null, so the original exception is not chained into
            // the result.
            6 -> MessageCauseException(
                cause = null,
                message = resourceProvider.getString(R.string.error_subscription_common)
            )
            -1 -> MessageCauseException(
                cause = null,
                message = resourceProvider.getString(R.string.error_subscription_service_is_disconnected)
            )
            -2 -> MessageCauseException(
                cause = null,
                message = resourceProvider.getString(R.string.error_subscription_service_feature_is_unavailable)
            )
            -3 -> MessageCauseException(
                cause = null,
                message = resourceProvider.getString(R.string.error_subscription_service_is_unavailable)
            )
            else -> null
        }
    }
}
