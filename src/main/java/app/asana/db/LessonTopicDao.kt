/*
 * Room access to lesson_topics_all, the same table ChallengeTopicDao uses: per-lesson reads, bulk
 * upsert, existence checks, update, delete, and clearing.
 */
package app.asana.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.welmetor.yogaclub.data.storage.database.entities.LessonTopicDbEntity

@Dao
interface LessonTopicDao {
    /**
     * Returns every topic row of that lesson, or an empty list.
     */
    @Query("SELECT * FROM lesson_topics_all WHERE lesson_id = :lessonId")
    suspend fun getByLessonId(lessonId: Int): List<LessonTopicDbEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(topics: List<LessonTopicDbEntity>)

    @Query("SELECT EXISTS(SELECT 1 FROM lesson_topics_all LIMIT 1)")
    suspend fun isEmpty(): Boolean

    @Query("DELETE FROM lesson_topics_all")
    suspend fun deleteAll()

    /**
     * True when any row carries that lesson_id.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM lesson_topics_all WHERE lesson_id = :id LIMIT 1)")
    suspend fun exists(id: Int): Boolean

    /**
     * Changes only the row with the same primary key.
     */
    @Update
    suspend fun update(topic: LessonTopicDbEntity)

    /**
     * Like update, matches the row by primary key; a missing row is ignored.
     */
    @Delete
    suspend fun delete(topic: LessonTopicDbEntity)
}
