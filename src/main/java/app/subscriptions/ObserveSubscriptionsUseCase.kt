/*
 * Exposes the repository's observeLoggedIn stream as this use case's Boolean flow, with no input.
 */
package app.subscriptions

import app.domain.UserSessionRepository
import kotlinx.coroutines.flow.Flow
import usecase.FlowUseCase

/**
 * Observes the state kept by the subscriptions repository.
 */
class ObserveSubscriptionsUseCase constructor(
    private val subscriptionsRepository: UserSessionRepository
) : FlowUseCase<Unit, Boolean>() {

    override fun createFlow(params: Unit): Flow<Boolean> {
        // Values pass through unchanged.
        return subscriptionsRepository.observeLoggedIn()
    }
}
