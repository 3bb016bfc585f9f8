/*
 * Room access to lesson_types_all: existence checks, bulk upsert, update, delete, and clearing the
 * table.
 */
package app.asana.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.welmetor.yogaclub.data.storage.database.entities.LessonTypeDbEntity

@Dao
interface LessonTypeDao {
    @Query("SELECT EXISTS(SELECT 1 FROM lesson_types_all LIMIT 1)")
    suspend fun isEmpty(): Boolean

    /**
     * Compares id with lesson_type_id; true when one row matches.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM lesson_types_all WHERE lesson_type_id = :id LIMIT 1)")
    suspend fun exists(id: Int): Boolean

    /**
     * A type whose key is already stored replaces the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(types: List<LessonTypeDbEntity>)

    @Query("DELETE FROM lesson_types_all")
    suspend fun deleteAll()

    /**
     * Matches by primary key; no row changes if none has it.
     */
    @Update
    suspend fun update(type: LessonTypeDbEntity)

    @Delete
    suspend fun delete(type: LessonTypeDbEntity)
}
