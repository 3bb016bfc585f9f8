/*
 * Serves the repository's challenge list directly from the storage object's observed stream.
 */
package app.preferences

import app.domain.ProfileRepository
import app.domain.ProgressDao
import challenge.model.Challenge
import flow.Flow

class ChallengesRepository(
    @JvmField val challengesStorage: ProgressDao,
) : ProfileRepository {

    /**
     * The getter calls observeChallenges on every access and caches nothing.
     */
    override val challenges: Flow<List<Challenge>>
        get() = challengesStorage.observeChallenges()
}
