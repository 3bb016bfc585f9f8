/*
 * Retrofit service with two suspend calls, resolved against the client's base URL. A GET reads the
 * tips price, and a POST sends a purchase as a JSON body for validation and decodes the server's
 * verdict.
 */
package com.welmetor.yogaclub.data.network.api

import com.welmetor.yogaclub.data.network.request.SubscriptionValidationRequest
import com.welmetor.yogaclub.data.network.response.SubscriptionValidationNetworkEntity
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import tips.ThankfulPrice

/** The server's subscription calls that the subscriptions repository makes. */
interface SubscriptionsApi {

    @GET("api/v2/subscriptions/tips")
    suspend fun getThankfulPrice(): ThankfulPrice

    @POST("api/v2/subscriptions/validate")
    suspend fun validateSubscription(@Body request: SubscriptionValidationRequest): SubscriptionValidationNetworkEntity
}
