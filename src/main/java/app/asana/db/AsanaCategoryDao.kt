/*
 * Room access to the asana_categories_all table: bulk upsert, read all rows, and clear it.
 */
package app.asana.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.welmetor.yogaclub.data.storage.database.entities.AsanaCategoryDbEntity

@Dao
interface AsanaCategoryDao {

    /**
     * Not suspending, so the caller's thread blocks until the write ends.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(categories: List<AsanaCategoryDbEntity>)

    @Query("SELECT * FROM asana_categories_all")
    suspend fun getAll(): List<AsanaCategoryDbEntity>

    @Query("DELETE FROM asana_categories_all")
    suspend fun deleteAll()
}
