/*
 * Adapts SubscriptionApi to the SubscriptionsRemoteSource interface, mapping network responses to
 * domain models. Two methods call the popup endpoint, and each call makes its own request with no
 * caching between them.
 */
package app.subscriptions.repository

import com.welmetor.yogaclub.feature.subscriptions.data.network.response.SubscriptionNetworkEntity
import feature.subscriptions.domain.SubscriptionsRemoteSource
import gm.AvailableSubscription
import subscriptions.api.SubscriptionApi

internal class AvailableSubscriptionsRepositoryImpl(
    private val repository: SubscriptionApi
) : SubscriptionsRemoteSource {

    override suspend fun fetchUserId(): String {
        // The result is the popup response's kind field, not a value from a user endpoint.
        val popup = repository.getSubscriptionPopup()
        return popup.kind
    }

    override suspend fun fetchAvailableSubscriptions(): List<AvailableSubscription> {
        // Converts each list item separately, so an empty response gives an empty list.
        return repository.getSubscriptions().map(SubscriptionNetworkEntity::toDomain)
    }

    override suspend fun fetchAllSubscriptions(): List<AvailableSubscription> {
        val popup = repository.getSubscriptionPopup()
        return popup.toDomain()
    }
}
