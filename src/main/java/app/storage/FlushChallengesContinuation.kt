/*
 * Deletes all rows through the challenge, topic-list and topic DAOs, in that order.
 */
package app.storage

    suspend fun ChallengesDbStorageImpl.flushChallengesContinuation() {
        this.challengeDao.deleteAll()
        this.challengeTopicListDao.deleteAll()
        this.challengeTopicDao.deleteAll()
    }
