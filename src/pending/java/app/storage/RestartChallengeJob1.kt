package app.storage

import kotlinx.coroutines.CoroutineScope

/**
 * Job to clean the challenge before starting over.
 */
class RestartChallengeJob1(
    val storage: ChallengeDaysDbStorageImpl,
    val challengeId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        storage.challengeDaysDao.deleteByChallengeId(challengeId)
    }
}
