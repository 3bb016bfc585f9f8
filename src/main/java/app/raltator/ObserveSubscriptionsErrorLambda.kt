/*
 * Hands a subscription error to the view model's onError and always returns true.
 */
package app.raltator

class ObserveSubscriptionsErrorLambda(
    private val viewModel: RaltaTorViewModel
) {
    suspend operator fun invoke(e: Throwable): Boolean {
        viewModel.onError(e)
        return true
    }
}
