/*
 * Resets device access through the user repository and returns the User it yields.
 */
package app.domain

import app.model.User
import usecase.UseCase

class ResetDeviceAccessUseCase(
    private val userRepository: UserRepository,
) : UseCase<ResetDeviceAccessUseCase.Params, User>() {

    /**
     * Params declares deviceId first, but the repository takes the token first, so the arguments
     * are passed in that order.
     */
    override suspend fun execute(params: Params): User {
        return userRepository.resetDeviceAccess(params.googleAccessToken, params.deviceId)
    }

    data class Params(
        val deviceId: String,
        val googleAccessToken: String,
    )
}
