/*
 * Forwards any error it receives to the receiver's onError, casting the receiver to
 * RaltaTorViewModel.
 */
package app.raltator

class PaymentLinkErrorHandler(
  private val receiver: Any?,
) : (Throwable) -> Unit {
  override fun invoke(p0: Throwable) {
    (receiver as RaltaTorViewModel).onError(p0)
  }
}
