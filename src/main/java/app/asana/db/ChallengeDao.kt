/*
 * Gives Room access to the challenges table. It offers bulk upsert, single-row update and delete,
 * existence checks, lookups by id or id range, a sorted observable list, a name search that
 * returns summary rows, and bulk deletes. Suspend methods run through Room's coroutine support.
 * getAllNow and getAllList are plain blocking calls, which Room rejects on the main thread unless
 * the database allows main-thread queries.
 */
package app.asana.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.welmetor.yogaclub.data.storage.database.entities.ChallengeDbEntity
import app.db.entity.SearchChallengeDbEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ChallengeDao {

    /**
     * REPLACE deletes an existing row with the same primary key and inserts the new one, so
     * inserting a refreshed list again does not fail on duplicates.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(challenges: List<ChallengeDbEntity>)

    @Update
    suspend fun update(challenge: ChallengeDbEntity)

    @Delete
    suspend fun delete(challenge: ChallengeDbEntity)

    /**
     * The subquery stops at the first row found, so this returns true only when the table has no
     * rows.
     */
    @Query("SELECT NOT EXISTS(SELECT 1 FROM challenges LIMIT 1)")
    suspend fun isEmpty(): Boolean

    @Query("SELECT EXISTS(SELECT 1 FROM challenges WHERE challenge_id= :id)")
    suspend fun exists(id: Int): Boolean

    @Query("SELECT * FROM challenges")
    suspend fun getAll(): List<ChallengeDbEntity>

    @Query("SELECT challenge_id FROM challenges")
    suspend fun getAllIds(): List<Int>

    @Query("SELECT * FROM challenges WHERE challenge_id = :id LIMIT 1")
    suspend fun getById(id: Int): ChallengeDbEntity?

    @Query("SELECT * FROM challenges")
    fun getAllNow(): List<ChallengeDbEntity>

    /**
     * Sorts by priority first, with name breaking ties. The Flow emits the current list when
     * collected and emits again after each write to challenges.
     */
    @Query("SELECT * FROM challenges ORDER BY challenge_priority, challenge_name ASC")
    fun observeAll(): Flow<List<ChallengeDbEntity>>

    @Transaction
    @Query("""
    SELECT 
        challenge_id AS id,
        challenge_name AS title,
        duration_days AS durationDays,
        publish_date AS creationDate,
                                    pose_difficulty_id AS difficultyCode
    FROM challenges
    WHERE (challenge_name LIKE '%' || :query OR :query IS NULL)
    
    ORDER BY ABS(last_updated - 2147483647) DESC
""")
    suspend fun searchSummaries(query: String): List<SearchChallengeDbEntity>



    /**
     * BETWEEN includes both ends, so from = 3 and to = 5 returns the challenges with ids 3, 4 and
     * 5.
     */
    @Query("SELECT * FROM challenges WHERE challenge_id BETWEEN :from AND :to")
    suspend fun getByRange(
        from: Int?,
        to: Int?
    ): List<ChallengeDbEntity>

    @Query("DELETE FROM challenges")
    suspend fun deleteAll()

    /**
     * An empty list matches no row and deletes nothing.
     */
    @Query("DELETE FROM challenges WHERE challenge_id IN (:ids)")
    suspend fun deleteByIds(ids: List<Int>)

    @Transaction
    @Query("SELECT * FROM challenges ORDER BY challenge_priority")
    fun getAllList(): List<ChallengeDbEntity>
}
