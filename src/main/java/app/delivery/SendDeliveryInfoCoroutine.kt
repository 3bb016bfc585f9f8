/*
 * Posts the contact details to the subscription API, showing loading during the call and marking
 * the state sent on success.
 */
package app.delivery

import com.welmetor.yogaclub.feature.subscriptions.data.network.response.Contact
import com.welmetor.yogaclub.feature.subscriptions.data.network.response.DeliveryInfoRequest
import com.welmetor.yogaclub.feature.subscriptions.presentation.DeliveryDetailsViewModel

suspend fun DeliveryDetailsViewModel.sendDeliveryInfo() {
    setState(
        state.copy(isLoading = true)
    )
    try {
        // A null phone becomes an empty string, and address and comment are joined with a pipe.
        subscriptionApi.postGiftContact(
            Contact(
                DeliveryInfoRequest(
                    state.phone ?: "",
                    "${state.address} | ${state.comment}"
                )
            )
        )

        setState(
            state.copy(
                isLoading = false
            )
        )
        setState(
            state.copy(
                isSent = true
            )
        )
    } catch (e: java.lang.Exception) {
        // An Exception from the post skips both later state updates.
        handleError(e)
    }
}
