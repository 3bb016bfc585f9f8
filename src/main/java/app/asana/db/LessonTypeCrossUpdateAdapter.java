/*
 * Updates lesson_type_cross rows identified by their lesson id and type id pair; createQuery gives
 * the UPDATE text and bind fills its four slots from one entity.
 */
package app.asana.db;

import com.welmetor.yogaclub.data.storage.database.entities.LessonTypeCrossDbEntity;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class LessonTypeCrossUpdateAdapter extends EntityDeletionOrUpdateAdapter<LessonTypeCrossDbEntity> {
    public LessonTypeCrossUpdateAdapter(RoomDatabase AppDatabase) {
        super(AppDatabase);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement instead of being skipped.
        return "UPDATE OR ABORT `lesson_type_cross` SET `lesson_id` = ?,`type_id` = ? WHERE `lesson_id` = ? AND `type_id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, LessonTypeCrossDbEntity lessonTypeCrossDbEntity) {
        LessonTypeCrossDbEntity lessonTypeCrossDbEntity2 = lessonTypeCrossDbEntity;
        supportSQLiteStatement.bindLong(1, lessonTypeCrossDbEntity2.lessonId);
        supportSQLiteStatement.bindLong(2, lessonTypeCrossDbEntity2.typeId);
        // The WHERE slots get the same two values as the SET slots, so the matched row, if any, is
        // rewritten with the values it already holds; an entity with no matching pair changes
        // nothing.
        supportSQLiteStatement.bindLong(3, lessonTypeCrossDbEntity2.lessonId);
        supportSQLiteStatement.bindLong(4, lessonTypeCrossDbEntity2.typeId);
    }
}
