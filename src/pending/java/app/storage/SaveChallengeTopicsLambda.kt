package app.storage

import com.welmetor.yogaclub.data.storage.database.entities.ChallengeTopicDbEntity

private suspend fun ChallengesDbStorageImpl.saveChallengeTopicsEntries(topics: List<ChallengeTopicDbEntity>) {
    // Update rows that are already stored, insert the rest.
    for (entry in topics) if (challengeTopicDao.exists(entry.id)) challengeTopicDao.update(entry) else challengeTopicDao.insert(entry)
}
