package delivery

import app.common.observers.ViewState
import app.model.DeliveryInfo

/** The gift's delivery form: its fields, the details sent before (if any), and whether Continue sent them. */
data class DeliveryDetailsState(
    val phone: String? = "",
    val address: String = "",
    val comment: String = "",
    val showFillAllFields: Boolean = false,
    val deliveryInfo: DeliveryInfo? = null,
    val isLoading: Boolean = false,
    val isSent: Boolean = false,
) : ViewState {
    // The names the ViewModel reads them under
    val recipientName: Boolean get() = isSent
    val phoneNumber: Boolean get() = showFillAllFields
    val deliveryAddress: DeliveryInfo? get() = deliveryInfo
}
