package app.subscriptions

import app.domain.UserSessionRepository
import kotlinx.coroutines.flow.Flow
import usecase.FlowUseCase

/**
 * Observes the state kept by the subscriptions repository.
 */
internal class ObserveSubscriptionsUseCase constructor(
    private val subscriptionsRepository: UserSessionRepository
) : FlowUseCase<Unit, Unit>() {

    override fun flow(params: Unit): Flow<Unit> {
        return subscriptionsRepository.observeLoggedIn()
    }
}
