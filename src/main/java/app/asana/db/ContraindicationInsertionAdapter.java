/*
 * Converts contraindication entities into rows of `contraindicationMivenoData`, giving Room the
 * insert SQL and the binding for each entity. ContraindicationDao drives it inside a transaction.
 */
package app.asana.db;

import com.welmetor.yogaclub.data.storage.database.entities.ContraindicationsAsanaDataDbEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ContraindicationInsertionAdapter extends EntityInsertionAdapter<ContraindicationsAsanaDataDbEntity> {
  public ContraindicationInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // OR REPLACE means a row whose id is already stored is replaced, so saving the same ids again
    // overwrites the earlier entries.
    return "INSERT OR REPLACE INTO `contraindicationMivenoData` (`id`,`short_title`,`position`,`contraindication_group`,`miveno`) VALUES (?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, ContraindicationsAsanaDataDbEntity entity) {
    // Placeholders 1 to 5 follow the query's column order: id, short_title, position,
    // contraindication_group, miveno.
    statement.bindLong(1, entity.getId());
    if (entity.getShortTitle() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getShortTitle());
    }
    statement.bindLong(3, entity.getPosition());
    // Each string field gets its own null check, so a missing value is stored as SQL NULL instead
    // of reaching bindString.
    if (entity.getContraindicationGroup() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getContraindicationGroup());
    }
    if (entity.getMiveno() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getMiveno());
    }
  }
}
