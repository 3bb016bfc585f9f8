package app.raltator

import billing.SubscriptionPeriod
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReference

class SelectYearReference(receiver: Any?) :
	FunctionReference(0, receiver, RaltaTorViewModel::class.java, "selectYear", "selectYear()V", 0),
	Function0<Unit>
{
	override fun invoke() {
		with(this.receiver as RaltaTorViewModel) {
			setState(getState().copy(subscriptionPeriod = SubscriptionPeriod.YEAR))
			subscriptionProductId = "android.annual"
		}
	}
}
