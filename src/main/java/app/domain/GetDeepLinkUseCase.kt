/*
 * Wraps the provider's stream of deep link actions as a flow use case; the flow can emit null
 * values.
 */
package app.domain

import deeplink.DeepLinkAction
import kotlinx.coroutines.flow.Flow
import usecase.FlowUseCase

class GetDeepLinkUseCase(private val deepLinkRepository: DeepLinkProvider) : FlowUseCase<Unit, DeepLinkAction?>() {
    override fun createFlow(params: Unit): Flow<DeepLinkAction?> {
        return deepLinkRepository.observeDeepLink()
    }
}
