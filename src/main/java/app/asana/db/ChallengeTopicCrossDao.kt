/*
 * Room access to lesson_topic_cross, the same table LessonTopicCrossDao uses, as
 * challenge-to-topic links: read all, check one pair, upsert, delete one, or clear.
 */
package app.asana.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.welmetor.yogaclub.data.storage.database.entities.ChallengeTopicCrossDbEntity
import app.db.entity.ChallengesJoinedTopicsDbEntity

@Dao
interface ChallengeTopicCrossDao {
    @Query("SELECT * FROM lesson_topic_cross")
    suspend fun getAll(): List<ChallengesJoinedTopicsDbEntity>

    @Query("SELECT EXISTS(SELECT 1 FROM lesson_topic_cross LIMIT 1)")
    suspend fun isEmpty(): Boolean

    /**
     * challengeId is matched against the lesson_id column.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM lesson_topic_cross WHERE lesson_id = :challengeId AND topic_id = :topicId)")
    suspend fun exists(challengeId: Int, topicId: Int): Boolean

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<ChallengeTopicCrossDbEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: ChallengeTopicCrossDbEntity)

    /**
     * Deletes by primary key; an item with no stored row changes nothing.
     */
    @Delete
    suspend fun delete(item: ChallengeTopicCrossDbEntity)

    /**
     * Clears every link, including those read through LessonTopicCrossDao.
     */
    @Query("DELETE FROM lesson_topic_cross")
    suspend fun deleteAll()
}
