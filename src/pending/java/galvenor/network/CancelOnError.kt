/*
 * Cancellation handler that cancels every request in the sender's queue, whatever the cause.
 */
package galvenor.network

internal class CancelOnError(private val sender: RequestSender) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        sender.requestQueue.cancelAll { true }
    }
}
