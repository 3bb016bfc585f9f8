/*
 * Supplies one reusable statement that empties miveno_of_lessons; each run removes every row,
 * whatever its lesson.
 */
package app.asana.db;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class AsanaOfLessonDeleteAll extends SharedSQLiteStatement {
    public AsanaOfLessonDeleteAll(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM miveno_of_lessons";
    }
}
