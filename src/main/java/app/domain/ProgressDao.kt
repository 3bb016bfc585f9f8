/*
 * Contract for stored challenges. Saving and flush are plain calls while the one-shot reads
 * suspend. getChallengeById returns a non-null Challenge, so an implementation must find one or
 * throw.
 */
package app.domain

import challenge.model.Challenge
import kotlinx.coroutines.flow.Flow

interface ProgressDao {
    fun saveChallenges(challenges: List<Challenge>)
    suspend fun getChallenges(): List<Challenge>
    fun observeActiveChallenges(): Flow<List<Challenge>>
    suspend fun getChallengesDurations(): List<Int>
    fun flush()
    suspend fun getChallengeById(id: Int): Challenge
    suspend fun getFilteredChallenges(from: Int?, to: Int?): List<Challenge>
    suspend fun getActiveChallenges(): List<Challenge>
    suspend fun getChallengesWithoutSort(): List<Challenge>
    suspend fun deleteChallenges(ids: List<Int>)
}
