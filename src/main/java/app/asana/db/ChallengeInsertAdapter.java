/*
 * Writes challenge entities into a Room-managed SQLite table through a prepared statement.
 * createQuery supplies the SQL with eleven positional placeholders, and bind fills them in the
 * same column order for each entity. Nullable fields become SQL NULL, and the boolean flag is
 * stored as 0 or 1.
 */
package app.asana.db;

import com.welmetor.yogaclub.data.storage.database.entities.ChallengeDbEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ChallengeInsertAdapter extends EntityInsertionAdapter<ChallengeDbEntity> {
    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, ChallengeDbEntity challengeDbEntity) {
        ChallengeDbEntity challengeDbEntity2 = challengeDbEntity;
        supportSQLiteStatement.bindLong(1, challengeDbEntity2.getId());
        String str = challengeDbEntity2.getTitle();
        if (str == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, str);
        }
        supportSQLiteStatement.bindLong(3, challengeDbEntity2.getCalories());
        // SQLite has no boolean type, so a free challenge is stored as 1 and any other as 0.
        supportSQLiteStatement.bindLong(4, challengeDbEntity2.isFree() ? 1L : 0L);
        supportSQLiteStatement.bindLong(5, challengeDbEntity2.getDaysCount());
        supportSQLiteStatement.bindLong(6, challengeDbEntity2.getDaysCompletedCount());
        // Unlike the primitive counts above, this boxed count may be absent and is then bound as
        // NULL.
        Integer num = challengeDbEntity2.getFinishedCount();
        if (num == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindLong(7, num.intValue());
        }
        String str2 = challengeDbEntity2.getFinishedAt();
        if (str2 == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, str2);
        }
        String str3 = challengeDbEntity2.getImageUrl();
        if (str3 == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, str3);
        }
        String str4 = challengeDbEntity2.getRewardUrl();
        if (str4 == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, str4);
        }
        String str5 = challengeDbEntity2.getLastLessonFinishedAt();
        if (str5 == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, str5);
        }
    }

    @Override
    public String createQuery() {
        // OR REPLACE means a conflicting row, for example one with the same id, is replaced
        // instead of the insert failing.
        return "INSERT OR REPLACE INTO `challenges` (`id`,`title`,`calories`,`is_free`,`daysCount`,`daysCompletedCount`,`finishedCount`,`finishedAt`,`imageUrl`,`rewardUrl`,`last_lesson_finished_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    public ChallengeInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
