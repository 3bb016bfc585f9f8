/*
 * Room access to miveno_of_lessons, linking asanas to lessons: read one lesson's rows, bulk
 * upsert, and clear the table.
 */
package app.asana.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.welmetor.yogaclub.data.storage.database.entities.AsanaOfLessonDbEntity

@Dao
interface AsanaOfLessonDao {
    @Query("SELECT * FROM miveno_of_lessons WHERE lesson_id = :lessonId")
    suspend fun getByLessonId(lessonId: Int): List<AsanaOfLessonDbEntity>

    /**
     * Rows with an existing primary key are overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(miveno: List<AsanaOfLessonDbEntity>)

    @Query("DELETE FROM miveno_of_lessons")
    suspend fun deleteAll()
}
