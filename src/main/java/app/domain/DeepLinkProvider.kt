/*
 * Contract that exposes deep link actions as a flow, which may emit null.
 */
package app.domain

import deeplink.DeepLinkAction
import kotlinx.coroutines.flow.Flow

interface DeepLinkProvider {

    fun observeDeepLink(): Flow<DeepLinkAction?>
}
