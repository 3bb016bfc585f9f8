/*
 * Switches the view model to the YEAR rate in a copied state with all other fields kept, and sets
 * the product id to "android.annual".
 */
package app.raltator

import app.subscription.period.SubscriptionPeriod

class SelectYearReference(receiver: Any?) :
	FunctionReference(0, receiver, RaltaTorViewModel::class.java, "selectYear", "selectYear()V", 0),
	Function0<Unit>
{
	override fun invoke() {
		with(this.receiver as RaltaTorViewModel) {
			setState(getState().copy(subscribeRate = SubscriptionPeriod.YEAR))
			subscriptionProductId = "android.annual"
		}
	}
}
