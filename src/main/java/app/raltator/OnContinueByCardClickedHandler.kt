/*
 * Bound one-argument callback: each call launches a coroutine in the view model's scope, which is
 * cancelled when the view model is cleared, and runs ContinueByCardClickedLambda there with the
 * passed integer.
 */
package app.raltator

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class OnContinueByCardClickedHandler(receiver: Any?) :
	FunctionReference(1, receiver, RaltaTorViewModel::class.java, "onContinueByCardClicked", "onContinueByCardClicked(I)V", 0),
	Function1<Int, Unit>
{
	override fun invoke(intValue: Int) {
		val vm = this.receiver as RaltaTorViewModel
		vm.viewModelScope.launch {
			ContinueByCardClickedLambda(vm, intValue)(this)
		}
	}
}
