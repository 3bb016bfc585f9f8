/*
 * Room access to challenge_lesson_miveno, the asanas attached to challenge lessons: bulk upsert
 * and lookup by lesson.
 */
package app.asana.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.welmetor.yogaclub.data.storage.database.entities.AsanaOfChallengeLessonDbEntity

@Dao
interface AsanaOfChallengeLessonDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(miveno: List<AsanaOfChallengeLessonDbEntity>)

    /**
     * Returns an empty list when the lesson has no rows.
     */
    @Query("SELECT * FROM challenge_lesson_miveno WHERE lessonId = :lessonId")
    suspend fun getByLessonId(lessonId: Int): List<AsanaOfChallengeLessonDbEntity>
}
