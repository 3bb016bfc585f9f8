/*
 * Maps challenge entities onto rows of `challenges`, handing Room the insert SQL and binding each
 * entity's eleven fields to the placeholders in column order. Nullable fields are stored as SQL
 * NULL, and the free flag becomes 0 or 1.
 */
package app.asana.db;

import com.welmetor.yogaclub.data.storage.database.entities.ChallengeDbEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ChallengeInsertionAdapter extends EntityInsertionAdapter<ChallengeDbEntity> {
  public ChallengeInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // OR ABORT makes a conflict on a unique or primary key column fail the statement with an
    // error. The category and contraindication adapters overwrite the existing row instead.
    return "INSERT OR ABORT INTO `challenges` (`id`,`title`,`calories`,`is_free`,`daysCount`,`daysCompletedCount`,`finishedCount`,`finishedAt`,`imageUrl`,`rewardUrl`,`last_lesson_finished_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, ChallengeDbEntity entity) {
    statement.bindLong(1, entity.getId());
    if (entity.getTitle() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getTitle());
    }
    statement.bindLong(3, entity.getCalories());
    final int _tmp;
    // SQLite has no boolean column type, so the flag is stored as an integer: true becomes 1 and
    // false becomes 0.
    _tmp = entity.isFree() ? 1 : 0;
    statement.bindLong(4, _tmp);
    statement.bindLong(5, entity.getDaysCount());
    statement.bindLong(6, entity.getDaysCompletedCount());
    // finishedCount can be null, so it is checked before bindLong, which takes a primitive long.
    if (entity.getFinishedCount() == null) {
      statement.bindNull(7);
    } else {
      statement.bindLong(7, entity.getFinishedCount());
    }
    // finishedAt, the two URLs and lastLessonFinishedAt are bound as text, each with its own null
    // check that writes SQL NULL.
    if (entity.getFinishedAt() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.getFinishedAt());
    }
    if (entity.getImageUrl() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.getImageUrl());
    }
    if (entity.getRewardUrl() == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, entity.getRewardUrl());
    }
    if (entity.getLastLessonFinishedAt() == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, entity.getLastLessonFinishedAt());
    }
  }
}
