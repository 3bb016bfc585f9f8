/*
 * Acts the same as OnContinueClickedReference: each call casts the receiver to RaltaTorViewModel
 * and calls onContinueClicked.
 */
package app.raltator


class OnContinueClickedReferenceSecond(receiver: Any?) :
	FunctionReference(0, receiver, RaltaTorViewModel::class.java, "onContinueClicked", "onContinueClicked()V", 0),
	Function0<Unit>
{
	override fun invoke() {
		(this.receiver as RaltaTorViewModel).onContinueClicked()
	}
}
