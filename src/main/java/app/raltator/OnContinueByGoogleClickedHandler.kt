/*
 * Starts a purchase for the displayed subscription whose skuId matches the passed id.
 */
package app.raltator

import com.welmetor.yogaclub.feature.subscriptions.presentation.SubscriptionEvent

class OnContinueByGoogleClickedHandler(receiver: Any?) :
	FunctionReference(1, receiver, RaltaTorViewModel::class.java, "onContinueByGoogleClicked", "onContinueByGoogleClicked(Ljava/lang/String;)V", 0),
	Function1<String, Unit>
{
	override fun invoke(skuId: String) {
		val vm = this.receiver as RaltaTorViewModel
		// An id that matches no displayed subscription returns early, so no event is posted and
		// the in-progress flag is left as it was; if several entries match, the first one wins.
		val targetProduct = vm.displayedSubscriptions.firstOrNull { it.skuId == skuId } ?: return
		vm.events.post(SubscriptionEvent.PurchaseEvent(targetProduct))
		vm.isPurchaseInProgress = true
	}
}
