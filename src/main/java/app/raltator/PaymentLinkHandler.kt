/*
 * Opens a payment page for a user, choosing its URL by the view model's current popup kind and
 * passing user id, language and adjust device id as query values.
 */
package app.raltator

import app.model.User
import subscription.PromoKind
import subscription.SubscriptionUiEntity

class PaymentLinkHandler(
  private val viewModel: RaltaTorViewModel,
  private val lang: String,
  private val uiEntity: SubscriptionUiEntity,
) : (User) -> Unit {
  override fun invoke(user: User) {
    // Popup kinds other than these three open no URL.
    when (viewModel.currentViewState.popupType) {
      PromoKind.GIFT, PromoKind.DOUBLE_2024 -> {
        val to =
          "https://payments.example/?userid=${user.id}&lang=$lang&source=android&subscription=${viewModel.subscriptionProductId}&advertisement_ids[adjust_device_id]=${viewModel.adjustAdid}"

        viewModel.navigator.openUrl(to)
      }

      PromoKind.TRIPLE -> {
        // Unlike the gift URL, it sends no source and takes the subscription from the UI entity.
        val to =
          "https://payments.example/?userid=${user.id}&lang=$lang&subscription=${uiEntity.id}&advertisement_ids[adjust_device_id]=${viewModel.adjustAdid}"
        viewModel.navigator.openUrl(to)
      }

      else -> {}
    }
  }
}
