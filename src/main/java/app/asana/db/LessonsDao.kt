/*
 * Gives Room access to the lessons table and to its topic links through lesson_topic_cross. It
 * covers bulk upsert, lookups by id and name, filtering by type and topic, paging, summary
 * projections for search and in-progress lists, and favorite marking. storeFavoriteLessons
 * combines two queries in one transaction. It first clears status and favorite on all lessons,
 * then marks each given lesson as favorite with its sortDate, so readers never see only the
 * cleared state. observeAll emits the full list again after each write to lessons.
 */
package app.asana.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.welmetor.yogaclub.data.storage.database.entities.LessonDbEntity
import app.db.entity.SearchLessonDbEntity
import app.lessons.model.Lesson
import kotlinx.coroutines.flow.Flow
import time.Timestamp

@Dao
interface LessonsDao {

    /**
     * REPLACE swaps out rows whose primary key already exists instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(lessons: List<LessonDbEntity>)

    @Query("SELECT EXISTS(SELECT 1 FROM lessons LIMIT 1)")
    suspend fun isEmpty(): Boolean

    /**
     * An empty list matches nothing, so no rows are deleted.
     */
    @Query("DELETE FROM lessons WHERE lesson_id IN (:ids)")
    suspend fun deleteByIds(ids: List<Int>)

    /** Обновляет отметку избранного и её дату у одного урока */
    @Query(
        """
        UPDATE lessons
           SET is_favorite = :isFavorite,
               favorite_date = :sortDate
         WHERE lesson_id   = :id
    """,
    )
    /**
     * An id with no matching row changes nothing and raises no error.
     */
    suspend fun setFavorite(id: Int, isFavorite: Boolean, sortDate: Timestamp?)

    /** Сбрасывает статусы и отмечает переданные уроки избранными в одной транзакции */
    @Transaction
    suspend fun storeFavoriteLessons(lessons: List<Lesson>) {
        // This must run before the loop. The reset clears is_favorite on every lesson, so running
        // it afterwards would undo the marks just set.
        resetAllStatuses()
        // Runs one UPDATE per lesson. For lessons [a, b], only a and b end up favorite. An empty
        // list leaves no lesson marked favorite.
        lessons.forEach { apply { setFavorite(it.id, true, it.sortDate) } }
    }

    /** Сброс статусов и отметок избранного у всех уроков */
    @Query("UPDATE lessons SET status = NULL, is_favorite = 0")
    suspend fun resetAllStatuses()

    /**
     * Returns null when no lesson has this id.
     */
    @Query("SELECT * FROM lessons WHERE lesson_id = :id LIMIT 1")
    suspend fun getById(id: Int): LessonDbEntity?

    @Query("SELECT lesson_id FROM lessons WHERE title LIKE :name ORDER BY lesson_id ASC")
    suspend fun getIdsByName(name: String): List<Int>

    @Transaction
    @Query(
        """
        SELECT * FROM lessons
        WHERE (:typeId IS NULL OR lesson_type_id = :typeId)
          AND (:topicId IS NULL OR lesson_id IN (
              SELECT lesson_id FROM lesson_topic_cross WHERE topic_id = :topicId
          ))
        ORDER BY publish_date
    """
    )
    suspend fun getFiltered(typeId: Int, topicId: Int): List<LessonDbEntity>

    @Update
    suspend fun update(lesson: LessonDbEntity)

    @Query("UPDATE lessons SET title = :title WHERE lesson_id = :id")
    suspend fun updateTitle(id: Int, title: String)

    /**
     * Only lessons whose status is 'in_progress' appear. offset and limit page through them, so
     * offset 20 with limit 10 returns rows 21 to 30 of this ordering.
     */
    @Query(
        """
        SELECT lesson_id     AS id,
               title         AS title,
               publish_date  AS creationDate,
               pose_difficulty_id   AS difficultyCode
          FROM lessons
          WHERE status = 'in_progress'
          ORDER BY ABS(last_updated-2147483647) DESC
          LIMIT     :limit
         OFFSET    :offset
        """,
    )
    suspend fun getSummaries(offset: Int, limit: Int): List<SearchLessonDbEntity>

    /**
     * OFFSET is page times pageSize, so pages are zero-based. Page 2 with pageSize 10 skips 20
     * rows and returns positions 21 to 30 by lesson_id.
     */
    @Query(
        """
            SELECT *
            FROM lessons
            ORDER BY lesson_id
            LIMIT :pageSize OFFSET :page * :pageSize
        """,
    )
    suspend fun getPage(
        page: Int,
        pageSize: Int,
    ): List<LessonDbEntity>

    @Query("SELECT * FROM lessons ORDER BY lesson_id ASC")
    suspend fun getStats(): Timestamp

    @Delete
    suspend fun delete(lesson: LessonDbEntity)

    @Query("DELETE FROM lessons")
    suspend fun deleteAll()

    @Transaction
    @Query("SELECT * FROM lessons ORDER BY publish_date")
    fun getAllList(): List<LessonDbEntity>

    /**
     * The subquery keeps only lessons linked to topicId. Results are sorted by title.
     */
    @Transaction
    @Query(
        """
        SELECT * FROM lessons
        WHERE lesson_id IN (
            SELECT lesson_id FROM lesson_topic_cross 
            WHERE topic_id = :topicId)
        ORDER BY title
    """
    )
    suspend fun getByTopicId(topicId: Int): List<LessonDbEntity>

    /**
     * A null from or to drops that bound, and the bounds that remain are inclusive. For example,
     * from = 5 with to = null returns the topic's lessons with lesson_id 5 and above.
     */
    @Query(
        """
        SELECT * FROM lessons
        WHERE lesson_id IN (SELECT lesson_id FROM lesson_topic_cross WHERE topic_id = :topicId)
        AND (:from IS NULL OR lesson_id >= :from)
        AND (:to IS NULL OR lesson_id <= :to)
    """
    )
    suspend fun getInRange(
        topicId: Int,
        from: Int?,
        to: Int?
    ): List<LessonDbEntity>

    @Query("SELECT * FROM lessons ORDER BY publish_date")
    fun observeAll(): Flow<List<LessonDbEntity>>

    /**
     * Uses the same topic filter as getByTopicId but returns ids only, ordered by publish_date
     * instead of title.
     */
    @Transaction
    @Query(
        """
    SELECT lesson_id
      FROM lessons
     WHERE lesson_id IN (SELECT lesson_id FROM lesson_topic_cross WHERE topic_id = :topicId)
  ORDER BY publish_date
    """
    )
    suspend fun getIdsByTopicId(topicId: Int): List<Int>

    /**
     * The join gives one row per link between a lesson and topicId. query is the whole LIKE
     * pattern, so callers must add any % wildcards themselves.
     */
    @Transaction
    @Query("""
        SELECT lesson_id AS id ,
                title ,
                publish_date AS creationDate,
                pose_difficulty_id AS difficultyCode
        FROM lessons JOIN lesson_topic_cross USING (lesson_id)
        WHERE topic_id = :topicId
        AND (title LIKE  :query OR  :query IS NULL)
        ORDER BY ABS(last_updated - 2147483647) DESC
   """)
    suspend fun searchSummaries(topicId: Int, query: String): List<SearchLessonDbEntity>

    /**
     * Returns false when no lesson has this id. The check stops at the first match.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM lessons WHERE lesson_id = :id)")
    suspend fun exists(id: Int): Boolean

}
