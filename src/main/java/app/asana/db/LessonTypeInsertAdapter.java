/*
 * Binds a LessonTypeDbEntity to an INSERT OR ABORT into types, so a row that collides with an
 * existing key fails rather than overwriting it.
 */
package app.asana.db;

import com.welmetor.yogaclub.data.storage.database.entities.LessonTypeDbEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class LessonTypeInsertAdapter extends EntityInsertionAdapter<LessonTypeDbEntity> {
    public LessonTypeInsertAdapter(RoomDatabase AppDatabase) {
        super(AppDatabase);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `types` (`id`,`name`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, LessonTypeDbEntity lessonTypeDbEntity) {
        LessonTypeDbEntity lessonTypeDbEntity2 = lessonTypeDbEntity;
        supportSQLiteStatement.bindLong(1, lessonTypeDbEntity2.id);
        // name may be null and is then stored as SQL NULL, while id is always bound as a long.
        String str = lessonTypeDbEntity2.name;
        if (str == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, str);
        }
    }
}
