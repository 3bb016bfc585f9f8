package app.domain

import kotlinx.coroutines.flow.Flow
import usecase.FlowUseCase

class GetDeepLinkUseCase(private val deepLinkRepository: DeepLinkProvider) : FlowUseCase<Unit, Any?>() {
    override fun createFlow(params: Unit): Flow<Any?> {
        return deepLinkRepository.observeDeepLink()
    }
}
