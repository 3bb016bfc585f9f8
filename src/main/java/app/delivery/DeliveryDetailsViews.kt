/*
 * Read-only extension properties giving the delivery form binding's phone, address, comment,
 * continue, skip and banner views, and the thanks binding's title, other names; each getter simply
 * returns the binding's own view.
 */
package app.delivery

import subscription.views.DeliveryDetailsBinding
import subscription.views.ThanksForSubscriptionBinding

// The delivery form's views under the names its screen uses.
internal val DeliveryDetailsBinding.etPhone get() = phoneInput
internal val DeliveryDetailsBinding.etAddress get() = addressInput
internal val DeliveryDetailsBinding.etComment get() = commentInput
internal val DeliveryDetailsBinding.btnContinue get() = continueButton
internal val DeliveryDetailsBinding.btnSkip get() = skipButton
internal val DeliveryDetailsBinding.clThanksForSubscription get() = subscriptionBanner
internal val ThanksForSubscriptionBinding.text get() = tvTitle
