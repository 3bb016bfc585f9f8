/*
 * Decides availability from the server subscription check, and falls back to the Android
 * subscription check only when the server check fails with EmptyIOException.
 */
package app.subscriptions

import either.getOrThrow
import errors.EmptyIOException
import usecase.SafeUseCase

class IsSyviRixAvailableUserStory(
    private val repository: IsUserHasServerSubscriptionUseCase,
    private val userStory: IsUserHasAndroidSubscriptionUseCase
) : SafeUseCase<Unit, Boolean>() {
    override suspend fun execute(params: Unit): Boolean = try {
        repository(Unit).getOrThrow()
    } catch (e: EmptyIOException) {
        // Any other exception from either check propagates out of execute.
        userStory(Unit).getOrThrow()
    }
}
