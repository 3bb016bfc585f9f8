/*
 * Bound no-argument callback: each call casts the receiver to RaltaTorViewModel and runs
 * onContinueClicked.
 */
package app.raltator


class OnContinueClickedReference(receiver: Any?) :
	FunctionReference(0, receiver, RaltaTorViewModel::class.java, "onContinueClicked", "onContinueClicked()V", 0),
	Function0<Unit>
{
	override fun invoke() {
		(this.receiver as RaltaTorViewModel).onContinueClicked()
	}
}
