/*
 * Room access to lesson_topics_all, shared with LessonTopicDao, through ChallengeTopicDbEntity
 * rows: read all, check an id, upsert, update, and clear.
 */
package app.asana.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.welmetor.yogaclub.data.storage.database.entities.ChallengeTopicDbEntity

@Dao
interface ChallengeTopicDao {
    @Query("SELECT * FROM lesson_topics_all")
    suspend fun getAll(): List<ChallengeTopicDbEntity>

    /**
     * The id is compared with the lesson_id column.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM lesson_topics_all WHERE lesson_id = :id LIMIT 1)")
    suspend fun exists(id: Int): Boolean

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(topics: List<ChallengeTopicDbEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(topic: ChallengeTopicDbEntity)

    /**
     * Update matches rows by primary key and leaves the table unchanged when none matches.
     */
    @Update
    suspend fun update(topic: ChallengeTopicDbEntity)

    @Query("DELETE FROM lesson_topics_all")
    suspend fun deleteAll()
}
