/*
 * Bound no-argument callback that calls selectMonth on the receiver cast to RaltaTorViewModel.
 */
package app.raltator


class SelectMonthReference(receiver: Any?) :
	FunctionReference(0, receiver, RaltaTorViewModel::class.java, "selectMonth", "selectMonth()V", 0),
	Function0<Unit>
{
	override fun invoke() {
		(this.receiver as RaltaTorViewModel).selectMonth()
	}
}
