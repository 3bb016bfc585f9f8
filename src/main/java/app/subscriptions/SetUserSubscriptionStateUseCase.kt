/*
 * Writes the given Boolean straight to the repository as the subscription-active flag, without
 * checks or returned value.
 */
package app.subscriptions

import app.domain.UserSessionRepository
import usecase.UseCase

class SetUserSubscriptionStateUseCase(
    private val subscriptionsRepository: UserSessionRepository
) : UseCase<Boolean, Unit>() {

    override suspend fun execute(params: Boolean) {
        subscriptionsRepository.setSubscriptionActive(params)
    }
}
