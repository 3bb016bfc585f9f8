/*
 * Reusable statement that resets is_favorite to 0 on every lesson row at once; it has no
 * parameters to bind.
 */
package app.asana.db;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class FavoritesClear extends SharedSQLiteStatement {
    public FavoritesClear(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE lessons SET is_favorite = 0";
    }
}
