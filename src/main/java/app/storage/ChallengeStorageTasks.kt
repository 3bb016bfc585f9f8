package app.storage

import challenge.model.Challenge
import com.welmetor.yogaclub.data.storage.database.entities.ChallengeDbEntity
import com.welmetor.yogaclub.data.storage.database.entities.ChallengeTopicCrossDbEntity
import kotlinx.coroutines.runBlocking

/** Stores the challenges, their topics and topic links, in one database transaction. */
internal class ChallengesSaveTask(
    private val storage: ChallengesDbStorageImpl,
    private val challenges: List<Challenge>,
) : Runnable {
    override fun run() = runBlocking {
        storage.saveChallengesData(challenges)
    }
}

/** Writes over the stored challenges with [challenges]. */
internal class ChallengesUpdateTask(
    private val challenges: List<ChallengeDbEntity>,
    private val storage: ChallengesDbStorageImpl,
) : Runnable {
    override fun run() = runBlocking { storage.challengeDao.insertAll(challenges) }
}

/** Writes over the stored challenge-topic links with [crosses]. */
internal class ChallengeTopicsUpdateTask(
    private val crosses: List<ChallengeTopicCrossDbEntity>,
    private val storage: ChallengesDbStorageImpl,
) : Runnable {
    override fun run() = runBlocking { storage.challengeTopicListDao.insertAll(crosses) }
}

/** Removes every stored challenge and its topic links. */
internal class ChallengesFlushTask(private val storage: ChallengesDbStorageImpl) : Runnable {
    override fun run() = runBlocking {
        storage.flushChallengesContinuation()
    }
}
