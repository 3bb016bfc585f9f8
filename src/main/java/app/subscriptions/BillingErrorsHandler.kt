/*
 * Maps an app error to a message exception to throw, or to null.
 */
package app.subscriptions

import app.error.AppException
import errors.MessageCauseException

interface BillingErrorsHandler {

    fun handle(error: AppException): MessageCauseException?
}
