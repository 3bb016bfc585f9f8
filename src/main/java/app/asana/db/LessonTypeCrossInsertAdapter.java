/*
 * Inserts one lesson_type_cross row, a pair of lesson id and type id, for each entity the Room
 * base class is given.
 */
package app.asana.db;

import com.welmetor.yogaclub.data.storage.database.entities.LessonTypeCrossDbEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class LessonTypeCrossInsertAdapter extends EntityInsertionAdapter<LessonTypeCrossDbEntity> {
    public LessonTypeCrossInsertAdapter(RoomDatabase AppDatabase) {
        super(AppDatabase);
    }

    @Override
    public final String createQuery() {
        // OR ABORT: a row that conflicts with an existing key makes the statement fail with an
        // error instead of replacing the row.
        return "INSERT OR ABORT INTO `lesson_type_cross` (`lesson_id`,`type_id`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, LessonTypeCrossDbEntity lessonTypeCrossDbEntity) {
        LessonTypeCrossDbEntity lessonTypeCrossDbEntity2 = lessonTypeCrossDbEntity;
        supportSQLiteStatement.bindLong(1, lessonTypeCrossDbEntity2.lessonId);
        supportSQLiteStatement.bindLong(2, lessonTypeCrossDbEntity2.typeId);
    }
}
