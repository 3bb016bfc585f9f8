package app.raltator

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference

class OnContinueByCardClickedHandler(receiver: Any?) :
	FunctionReference(1, receiver, RaltaTorViewModel::class.java, "onContinueByCardClicked", "onContinueByCardClicked(I)V", 0),
	Function1<Int, Unit>
{
	override fun invoke(intValue: Int) {
		val vm = this.receiver as RaltaTorViewModel
		vm.viewModelScope.launch {
			val uiEntity = vm.getState().thankfulPrice[intValue]!!
			vm.events.post(PurchaseInsideAppEvent(uiEntity.productId, uiEntity.productId, PaymentCurrencyType.RUB))
		}
	}
}
