package app.subscriptions

import app.domain.UserSessionRepository
import usecase.UseCase

internal class SetUserSubscriptionStateUseCase(
    private val subscriptionsRepository: UserSessionRepository
) : UseCase<Boolean, Unit>() {

    override suspend fun execute(params: Boolean) {
        subscriptionsRepository.setUserHasSubscription(params)
    }
}
