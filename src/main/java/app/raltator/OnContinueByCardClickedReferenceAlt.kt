/*
 * Bound no-argument callback that casts its receiver to RaltaTorViewModel and calls the
 * parameterless onContinueByCardClicked.
 */
package app.raltator


class OnContinueByCardClickedReferenceAlt(receiver: Any?) :
	FunctionReference(0, receiver, RaltaTorViewModel::class.java, "onContinueByCardClicked", "onContinueByCardClicked()V", 0),
	Function0<Unit>
{
	override fun invoke() {
		(this.receiver as RaltaTorViewModel).onContinueByCardClicked()
	}
}
