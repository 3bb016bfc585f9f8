package app.storage

import kotlinx.coroutines.CoroutineScope

/**
 * Job to clean the day of challenge before starting over.
 */
class RestartChallengeJob2(
    val storage: ChallengeDaysDbStorageImpl,
    val challengeId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        storage.challengeDaysDao.delete(challengeId)
    }
}
