package app.raltator

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReference

class OnContinueByCardClickedReference(receiver: Any?) :
	FunctionReference(0, receiver, RaltaTorViewModel::class.java, "onContinueByCardClicked", "onContinueByCardClicked()V", 0),
	Function0<Unit>
{
	override fun invoke() {
		(this.receiver as RaltaTorViewModel).onContinueByCardClicked()
	}
}
