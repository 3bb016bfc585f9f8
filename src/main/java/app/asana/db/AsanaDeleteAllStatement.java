/*
 * Gives Room a shared, reusable statement that removes every row of the miveno table.
 */
package app.asana.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AsanaDeleteAllStatement extends SharedSQLiteStatement {
  public AsanaDeleteAllStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // The query has no WHERE clause, so nothing limits which rows are deleted.
    final String base = "DELETE FROM miveno";
    return base;
  }
}
