/*
 * Retrofit interface for subscription endpoints. Suspend GET calls return the subscription list
 * and the popup content as network entities, and a POST sends a gift contact as the request body
 * with no result.
 */
package subscriptions.api

import com.welmetor.yogaclub.feature.subscriptions.data.network.response.Contact
import com.welmetor.yogaclub.feature.subscriptions.data.network.response.SubscriptionNetworkEntity
import com.welmetor.yogaclub.feature.subscriptions.data.network.response.SubscriptionPopupNetworkEntity
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface SubscriptionApi {
    /**
     * Paths start with a slash, so Retrofit resolves them from the host root of the base URL and
     * drops any path the base URL has.
     */
    @GET("/api/v2/subscriptions")
    suspend fun getSubscriptions(): List<SubscriptionNetworkEntity>

    @GET("/api/v2/subscription_popup")
    suspend fun getSubscriptionPopup(): SubscriptionPopupNetworkEntity

    @POST("/api/v2/subscriptions/gift/contact")
    suspend fun postGiftContact(@Body contact: Contact)
}
