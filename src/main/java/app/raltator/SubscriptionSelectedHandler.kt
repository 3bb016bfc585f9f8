/*
 * Two-argument callback that updates the view model's state when a subscription item is chosen.
 */
package app.raltator

import com.welmetor.yogaclub.R
import subscription.SubscriptionUiEntity

class SubscriptionSelectedHandler(receiver: Any?) :
	FunctionReference(2, receiver, RaltaTorViewModel::class.java, "onSubscriptionItemSelected", "onSubscriptionItemSelected(Lcom/welmetor/yogaclub/feature/subscriptions/presentation/entity/SubscriptionUiEntity;Lcom/welmetor/yogaclub/feature/subscriptions/presentation/entity/SubscriptionUiEntity;)V", 0),
	Function2<SubscriptionUiEntity, SubscriptionUiEntity, Unit>
{
	override fun invoke(item: SubscriptionUiEntity, selectedItem: SubscriptionUiEntity) {
		with(this.receiver as RaltaTorViewModel) {
			// The header text is built from the first argument's renewText formatted into the
			// terms string, while the stored subscription is the second argument; copy leaves
			// every other state field unchanged.
			setState(
				getState().copy(
					subscriptionHeaderText = resourceProvider.getString(
						R.string.subscriptions_terms_text, item.renewText
					),
					subscription = selectedItem
				)
			)
		}
	}
}
