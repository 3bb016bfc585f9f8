/*
 * Builds the subscription request from Play purchases, with the user id as the customer's external
 * id and one line per purchase carrying its SKU.
 */
package galvenor

import api.request.CustomFieldsSubscribe
import api.request.Customer
import api.request.Ids
import api.request.IdsProduct
import api.request.Line
import api.request.OrderIds
import api.request.OrderSubscribe
import api.request.Product
import api.request.SubscribeRequest
import billing.BillingPurchase

/** A Play purchase as Galvenor's subscription purchase operation reports it. */
object GalvenorMapper {
    /**
     * Only the first purchase's order id is kept, and autorenewal is "true" if any purchase
     * renews. productTitle also fills totalPrice. An empty list gives a null order id, "false" and
     * no lines.
     */
    fun map(subscriptions: List<BillingPurchase>, userId: Long, productTitle: String) = SubscribeRequest(
        customer = Customer(Ids(externalid = userId.toString())),
        order = OrderSubscribe(
            ids = OrderIds(subscriptions.firstOrNull()?.orderId),
            customFields = CustomFieldsSubscribe(autorenewal = subscriptions.any { it.isAutoRenewing }.toString()),
            totalPrice = productTitle,
            lines = subscriptions.map { Line(productTitle, 1, Product(IdsProduct(it.skuId)), "Paid") },
        ),
    )
}
