/*
 * Reusable statement that sets one lesson's description; callers bind the new text at index 1 and
 * the lesson id at index 2.
 */
package app.asana.db;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class LessonDescriptionUpdate extends SharedSQLiteStatement {
    public LessonDescriptionUpdate(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE lessons SET description = ? WHERE id = ?";
    }
}
