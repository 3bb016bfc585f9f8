/*
 * Reusable statement that removes every row of the lessons table; it takes no arguments, so
 * callers acquire and execute it directly.
 */
package app.asana.db;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class LessonDeleteAll extends SharedSQLiteStatement {
    public LessonDeleteAll(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM lessons";
    }
}
