/*
 * Gives Room access to the per-day rows of challenges, which are tied to a challenge by
 * challenge_id and ordered by day_number. Reads return one challenge's days in day order, either
 * once or as a Flow that emits again after each change to the table. Writes upsert lists of days
 * and delete days either by day id or by whole challenge.
 */
package app.asana.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.welmetor.yogaclub.data.storage.database.entities.ChallengeDaysDbEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ChallengeDaysDao {

    /**
     * Ascending day_number puts day 1 first. A challenge with no days gives an empty list.
     */
    @Query("SELECT * FROM challenge_days WHERE challenge_id = :challengeId ORDER BY day_number ASC")
    suspend fun getByChallengeId(challengeId: Int): List<ChallengeDaysDbEntity>

    @Query("SELECT * FROM challenge_days WHERE id = :id LIMIT 1")
    suspend fun getById(id: Int): ChallengeDaysDbEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(days: List<ChallengeDaysDbEntity>)

    /**
     * COUNT returns 0, not null, for a challenge that has no days.
     */
    @Query("SELECT COUNT(*) FROM challenge_days WHERE challenge_id = :challengeId")
    suspend fun getDayCount(challengeId: Int): Int

    @Query("SELECT COUNT(*) FROM challenge_days WHERE challenge_id = :challengeId")
    suspend fun countByChallengeId(challengeId: Int): Int

    @Query("""
     SELECT * 
       FROM challenge_days 
      WHERE challenge_id = :challengeId
      ORDER BY day_number ASC
   """)
    fun observeByChallengeId(challengeId: Int): Flow<List<ChallengeDaysDbEntity>>

    @Query("UPDATE challenge_days SET is_finished = :finished WHERE challenge_id = :dayId AND day_number = :kind")
    suspend fun updateStatus(dayId: Int, kind: Int, finished: Boolean)

    @Query("DELETE FROM challenge_lesson_status WHERE lessonId = :id")
    suspend fun delete(id: Int)

    /**
     * Emits null while no row has this id, then emits the row once it is inserted, and emits again
     * after later changes.
     */
    @Query("SELECT * FROM challenge_days WHERE id = :id LIMIT 1")
    fun observeById(id: Int): Flow<ChallengeDaysDbEntity?>

    @Query("DELETE FROM challenge_days WHERE id = :dayId")
    suspend fun deleteByDayId(dayId: Int)

    /**
     * Removes every day of one challenge and leaves the days of other challenges untouched.
     */
    @Query("DELETE FROM challenge_days WHERE challenge_id = :challengeId")
    suspend fun deleteByChallengeId(challengeId: Int)

    @Query("DELETE FROM challenge_days WHERE id = :id")
    suspend fun deleteById(id: Int)

    @Query("UPDATE challenge_lesson_status SET status = NULL WHERE challengeId = :challengeId ")
    suspend fun resetProgress(challengeId: Int)
}
