/*
 * Uploads a named SubscriptionState, returning a Boolean, and deletes entries by name.
 */
package sync

import subscription.SubscriptionState

interface SyncSource {

    suspend fun upload(
        name: String,
        state: SubscriptionState
    ): Boolean

    fun delete(name: String)

}
