/*
 * Holds a reusable statement that deletes every row of the challenges table; Room compiles it once
 * and shares it between calls.
 */
package app.asana.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ChallengeDeleteAllQuery extends SharedSQLiteStatement {
  public ChallengeDeleteAllQuery(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM challenges";
  }
}
