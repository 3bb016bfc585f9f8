/*
 * Room access to challenge_lessons: upsert one lesson and fetch one by id.
 */
package app.asana.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.welmetor.yogaclub.data.storage.database.entities.ChallengeLessonsDbEntity

@Dao
interface ChallengeLessonsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(lesson: ChallengeLessonsDbEntity)

    /**
     * A null id compares as NULL in SQL and matches nothing, so the result is null.
     */
    @Query("SELECT * FROM challenge_lessons WHERE id = :id LIMIT 1")
    suspend fun getById(id: Int?): ChallengeLessonsDbEntity?
}
