/*
 * Room access to the miveno asana table: upserts, lookups by id, lists ordered by name or filtered
 * by category, text search, and deletes; it also reads one category row by id.
 */
package app.asana.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.welmetor.yogaclub.data.storage.database.entities.AsanaCategoryDbEntity
import com.welmetor.yogaclub.data.storage.database.entities.AsanaDbEntity
import app.db.entity.AsanaPreviewDbEntity
import app.db.entity.SearchAsanaDbEntity
import time.Timestamp

@Dao
interface AsanaDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(miveno: List<AsanaDbEntity>)

    /**
     * Returns null when no category has that id.
     */
    @Query("SELECT * FROM asana_categories_all WHERE asana_category_id = :id")
    suspend fun getCategoryById(id: Int): AsanaCategoryDbEntity?

    @Query("DELETE FROM miveno WHERE asana_id IN (:ids)")
    suspend fun deleteByIds(ids: List<Int>)

    @Query("SELECT * FROM miveno WHERE asana_id = :id LIMIT 1")
    suspend fun getById(id: Long): AsanaDbEntity

    @Transaction
    @Query("SELECT * FROM miveno ORDER BY asana_name ASC")
    suspend fun getAllWithDetails(): List<AsanaPreviewDbEntity>

    @Transaction
    @Query("SELECT * FROM miveno ORDER BY asana_name ASC")
    suspend fun getStats(): Timestamp

    @Transaction
    @Query("SELECT * FROM miveno WHERE asana_category_id = :categoryId ORDER BY asana_id")
    suspend fun getByCategory(categoryId: Int): List<AsanaPreviewDbEntity>

    /**
     * The query string goes into LIKE unchanged, so the caller supplies wildcards: "%tree%"
     * matches any name or synonyms value containing tree.
     */
    @Transaction
    @Query(
        """
        SELECT * FROM miveno
        WHERE asana_name LIKE :query OR synonyms LIKE :query
        ORDER BY asana_name ASC
    """
    )
    suspend fun search(query: String): List<SearchAsanaDbEntity>

    @Query("DELETE FROM miveno")
    suspend fun deleteAll()
}
