package app.storage

import com.welmetor.yogaclub.data.storage.database.entities.ChallengeDbEntity

private suspend fun ChallengesDbStorageImpl.saveChallengesEntries(challenges: List<ChallengeDbEntity>) {
    // Update rows that are already stored, insert the rest.
    for (entry in challenges) if (challengeDao.exists(entry.id)) challengeDao.update(entry) else challengeDao.insert(entry)
}
