/*
 * Room access to lesson_type_cross, pairs of lesson_id and type_id: check a pair, read all,
 * upsert, delete one, or clear.
 */
package app.asana.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.welmetor.yogaclub.data.storage.database.entities.LessonTypeCrossDbEntity
import app.db.entity.LessonsJoinedTypesDbEntity

@Dao
interface LessonTypeCrossDao {
    @Query("SELECT EXISTS(SELECT 1 FROM lesson_type_cross LIMIT 1)")
    suspend fun isEmpty(): Boolean

    @Query("DELETE FROM lesson_type_cross")
    suspend fun deleteAll()

    /**
     * True only when a row holds both the given lesson_id and type_id.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM lesson_type_cross WHERE lesson_id = :lessonId AND type_id = :typeId)")
    suspend fun exists(lessonId: Int, typeId: Int): Boolean

    /**
     * Rows are read as LessonsJoinedTypesDbEntity, not as the insert type.
     */
    @Query("SELECT * FROM lesson_type_cross")
    suspend fun getAll(): List<LessonsJoinedTypesDbEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<LessonTypeCrossDbEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: LessonTypeCrossDbEntity)

    /**
     * Deletes by primary key; absent items are ignored.
     */
    @Delete
    suspend fun delete(item: LessonTypeCrossDbEntity)
}
