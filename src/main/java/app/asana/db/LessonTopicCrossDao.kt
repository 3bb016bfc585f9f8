/*
 * Room access to lesson_topic_cross as lesson-to-topic links: check a pair, read all, upsert one
 * or many, delete one, or clear; ChallengeTopicCrossDao reads and writes the same table.
 */
package app.asana.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.welmetor.yogaclub.data.storage.database.entities.LessonTopicCrossDbEntity
import app.db.entity.LessonsJoinedTopicsDbEntity

@Dao
interface LessonTopicCrossDao {
    @Query("SELECT EXISTS(SELECT 1 FROM lesson_topic_cross LIMIT 1)")
    suspend fun isEmpty(): Boolean

    @Query("DELETE FROM lesson_topic_cross")
    suspend fun deleteAll()

    @Query("SELECT * FROM lesson_topic_cross")
    suspend fun getAll(): List<LessonsJoinedTopicsDbEntity>

    /**
     * Gives true only when a row has both the given lesson_id and topic_id.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM lesson_topic_cross WHERE lesson_id = :lessonId AND topic_id = :topicId)")
    suspend fun exists(lessonId: Int, topicId: Int): Boolean

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<LessonTopicCrossDbEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: LessonTopicCrossDbEntity)

    /**
     * Removes the row whose primary key matches item.
     */
    @Delete
    suspend fun delete(item: LessonTopicCrossDbEntity)
}
