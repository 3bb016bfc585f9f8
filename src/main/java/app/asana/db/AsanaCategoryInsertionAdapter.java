/*
 * Turns asana category entities into rows of `asana_category`. Room gets the insert statement from
 * here, and each entity fills the statement's three placeholders.
 */
package app.asana.db;

import com.welmetor.yogaclub.data.storage.database.entities.AsanaCategoryDbEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AsanaCategoryInsertionAdapter extends EntityInsertionAdapter<AsanaCategoryDbEntity> {
  public AsanaCategoryInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // OR REPLACE means inserting an id that is already stored overwrites that row instead of
    // failing.
    return "INSERT OR REPLACE INTO `asana_category` (`id`,`name`,`position`) VALUES (?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, AsanaCategoryDbEntity entity) {
    // Placeholder indices are 1-based and follow the column order of the query: id, name,
    // position.
    statement.bindLong(1, entity.getId());
    // A null name is written as SQL NULL through bindNull rather than passed to bindString.
    if (entity.getName() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getName());
    }
    statement.bindLong(3, entity.getPosition());
  }
}
