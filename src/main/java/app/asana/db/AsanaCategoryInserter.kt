/*
 * Declares a Room bulk insert for category rows that replaces any row whose primary key already
 * exists.
 */
package app.asana.db

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.welmetor.yogaclub.data.storage.database.entities.AsanaCategoryDbEntity

interface AsanaCategoryInserter {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(categories: List<AsanaCategoryDbEntity>)
}
