/*
 * Write-only Room access for ContraindicationsAsanaDataDbEntity rows: one bulk insert that
 * replaces any row whose key already exists.
 */
package app.asana.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.welmetor.yogaclub.data.storage.database.entities.ContraindicationsAsanaDataDbEntity

@Dao
interface ContraindicationsAsanaDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<ContraindicationsAsanaDataDbEntity>)
}
