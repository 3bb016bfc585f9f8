/*
 * Passes the given state straight to the payment repository's setState, doing no other work when
 * the use case runs.
 */
package app.domain

import result.state.SealedState
import usecase.UseCase

class SendChallengeDayScrollToMivenoActionUseCase(private val challengeDeatilsBehaviorRepository: PaymentRepository) :
    UseCase<SealedState, Unit>() {

    override suspend fun executeOnBackground(params: SealedState) {
        challengeDeatilsBehaviorRepository.setState(params)
    }
}
