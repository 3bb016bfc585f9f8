/*
 * Reusable statement that sets one lesson's favorite flag and sort date, bound at indexes 1 and 2,
 * for the lesson id bound at index 3.
 */
package app.asana.db;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class LessonFavoriteUpdate extends SharedSQLiteStatement {
    public LessonFavoriteUpdate(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE Lessons SET is_favorite = ?, sort_date = ? WHERE id = ?";
    }
}
