package app.raltator

import billing.SubscriptionPeriod
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReference

class SelectYearWithMatReference(receiver: Any?) :
	FunctionReference(0, receiver, RaltaTorViewModel::class.java, "selectYearWithMat", "selectYearWithMat()V", 0),
	Function0<Unit>
{
	override fun invoke() {
		with(this.receiver as RaltaTorViewModel) {
			setState(getState().copy(subscriptionPeriod = SubscriptionPeriod.YEAR_WITH_MAT))
			subscriptionProductId = "android.annual.gift"
		}
	}
}
