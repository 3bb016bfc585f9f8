/*
 * Selects the YEAR_WITH_MAT rate in the view model's state, keeping the other fields through copy,
 * and sets the product id to "android.annual.gift".
 */
package app.raltator

import app.subscription.period.SubscriptionPeriod

class SelectYearWithMatReference(receiver: Any?) :
	FunctionReference(0, receiver, RaltaTorViewModel::class.java, "selectYearWithMat", "selectYearWithMat()V", 0),
	Function0<Unit>
{
	override fun invoke() {
		with(this.receiver as RaltaTorViewModel) {
			setState(getState().copy(subscribeRate = SubscriptionPeriod.YEAR_WITH_MAT))
			subscriptionProductId = "android.annual.gift"
		}
	}
}
