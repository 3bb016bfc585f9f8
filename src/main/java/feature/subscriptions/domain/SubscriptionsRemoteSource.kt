/*
 * Remote contract that supplies the user id and the subscription metadata used to enrich store SKU
 * details.
 */
package feature.subscriptions.domain

import gm.AvailableSubscription

interface SubscriptionsRemoteSource {

    suspend fun fetchUserId(): String

    suspend fun fetchAvailableSubscriptions(): List<AvailableSubscription>

    suspend fun fetchAllSubscriptions(): List<AvailableSubscription>
}
