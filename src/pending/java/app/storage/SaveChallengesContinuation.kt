package app.storage

import com.welmetor.yogaclub.data.storage.database.entities.ChallengeDbEntity

/**
 * Saves challenge entities by passing the whole list straight to updateChallenges on the
 * challenges storage.
 */
internal suspend fun ChallengesDbStorageImpl.saveChallenges(challenges: List<ChallengeDbEntity>) {
    updateChallenges(challenges)
}
