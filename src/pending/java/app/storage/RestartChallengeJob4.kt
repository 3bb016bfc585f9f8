/*
 * Callable job that clears the saved day progress of one challenge.
 */
package app.storage

import kotlinx.coroutines.CoroutineScope

/**
 * Job to reset progress for challenge
 */
class RestartChallengeJob4(
    val storage: ChallengeDaysDbStorageImpl,
    val id: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Progress is reset for the challenge id given at construction.
        storage.challengeDaysDao.resetProgress(id)
    }
}
