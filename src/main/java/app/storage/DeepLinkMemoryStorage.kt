package app.storage

import app.domain.DeepLinkStorage
import deeplink.DeepLinkAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** The last deep link the app was opened with, kept while the app runs. */
class DeepLinkMemoryStorage : DeepLinkStorage {
    private val deepLink = MutableStateFlow<DeepLinkAction?>(null)

    override fun observeDeepLink(): Flow<DeepLinkAction?> = deepLink

    override suspend fun saveDeepLink(action: DeepLinkAction) {
        deepLink.value = action
    }
}
