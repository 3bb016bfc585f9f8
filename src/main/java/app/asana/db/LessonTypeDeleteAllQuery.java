/*
 * Shared statement that removes every row of types; LessonTypeDaoImpl.deleteAll acquires it and
 * releases it around the delete.
 */
package app.asana.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class LessonTypeDeleteAllQuery extends SharedSQLiteStatement {
    public LessonTypeDeleteAllQuery(RoomDatabase AppDatabase) {
        super(AppDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM types";
    }
}
