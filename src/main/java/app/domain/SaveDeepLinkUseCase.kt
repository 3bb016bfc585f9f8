/*
 * Use case that hands a deep link action unchanged to DeepLinkStorage.saveDeepLink.
 */
package app.domain

import deeplink.DeepLinkAction
import usecase.UseCase

class SaveDeepLinkUseCase(
    private val deepLinkStorage: DeepLinkStorage
) : UseCase<DeepLinkAction, Unit>() {

    override suspend fun executeOnBackground(params: DeepLinkAction) {
        deepLinkStorage.saveDeepLink(params)
    }
}
