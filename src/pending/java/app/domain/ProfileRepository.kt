/*
 * Exposes the list of Challenge entries as a flow.
 */
package app.domain

import challenge.model.Challenge
import kotlinx.coroutines.flow.Flow

interface ProfileRepository {
    fun observeChallenges(): Flow<List<Challenge>>
}
