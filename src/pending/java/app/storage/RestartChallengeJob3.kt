package app.storage

import kotlinx.coroutines.CoroutineScope

/**
 * Job to clean the day of challenge before starting over.
 */
class RestartChallengeJob3(
    val storage: ChallengeDaysDbStorageImpl,
    val id: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        storage.challengeDaysDao.deleteByDayId(id)
    }
}
