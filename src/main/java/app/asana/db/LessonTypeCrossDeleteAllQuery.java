/*
 * Shared statement that clears every row of lesson_type_cross; callers acquire it from Room,
 * execute it and release it for reuse.
 */
package app.asana.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class LessonTypeCrossDeleteAllQuery extends SharedSQLiteStatement {
    public LessonTypeCrossDeleteAllQuery(RoomDatabase AppDatabase) {
        super(AppDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM lesson_type_cross";
    }
}
