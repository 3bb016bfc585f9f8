/*
 * Passes the stored deep-link action through to callers as a flow, logging each value at debug
 * level without changing it.
 */
package app.preferences

import android.util.Log
import app.domain.DeepLinkProvider
import app.domain.DeepLinkStorage
import deeplink.DeepLinkAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

class DeepLinkRepositoryImpl(
    private val deepLinkStorage: DeepLinkStorage
) : DeepLinkProvider {

    /**
     * Built once at construction but still cold, so each collector starts its own upstream
     * collection and logs every value it receives.
     */
    private val deepLinkFlow = deepLinkStorage.observeDeepLink().onEach {
        Log.d("DeepLinkProcessor", "delete deepLinkAction = $it")
    }

    override fun observeDeepLink(): Flow<DeepLinkAction?> {
        return deepLinkFlow
    }

}
