/*
 * Contract to save, observe and delete deep link actions; saving suspends while deleting does not.
 */
package app.domain

import deeplink.DeepLinkAction
import kotlinx.coroutines.flow.Flow

interface DeepLinkStorage {

    fun observeDeepLink(): Flow<DeepLinkAction?>

    suspend fun saveDeepLink(action: DeepLinkAction)

    fun deleteDeepLink()
}
