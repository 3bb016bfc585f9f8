/*
 * Bound no-argument callback: each call casts the receiver to RaltaTorViewModel and runs its
 * onBackPressed.
 */
package app.raltator


class OnBackPressedReference(receiver: Any?) :
	FunctionReference(0, receiver, RaltaTorViewModel::class.java, "onBackPressed", "onBackPressed()V", 0),
	Function0<Unit>
{
	override fun invoke() {
		(this.receiver as RaltaTorViewModel).onBackPressed()
	}
}
