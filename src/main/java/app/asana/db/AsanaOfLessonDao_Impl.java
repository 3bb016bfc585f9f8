/*
 * Room-backed data access for the rows of miveno_of_lessons: a bulk insert-or-replace, a wipe of
 * the whole table, and a read of one lesson's rows ordered by position. Each method hands a
 * Callable to CoroutinesRoom.execute, which suspends the caller until the block finishes and then
 * returns its value through the continuation. Both write paths follow the same steps: begin a
 * transaction, do the work, mark it successful, and end it in finally, so a thrown exception rolls
 * back instead of committing. The read maps each cursor row, field by field, into an
 * AsanaOfLessonDbEntity.
 */
package app.asana.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.welmetor.yogaclub.data.storage.database.entities.AsanaOfLessonDbEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AsanaOfLessonDao_Impl implements AsanaOfLessonDao {
  /**
   * All queries and transactions go through this database, and so do the two helpers below.
   */
  public final RoomDatabase __db;

  /**
   * Reused by every insertAll call: it compiles the INSERT OR REPLACE once and then binds each
   * entity in turn.
   */
  public final AsanaOfLessonInsertAdapter __insertAdapter;

  /**
   * Shared statement for the full-table delete; it must be acquired before use and released
   * afterwards, as deleteAll does.
   */
  public final AsanaOfLessonDeleteAll __deleteAdapter;

  /**
   * Both helpers are tied to this database at construction, so the DAO must be created with the
   * same RoomDatabase it will query.
   */
  public AsanaOfLessonDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapter = new AsanaOfLessonInsertAdapter(__db);
    this.__deleteAdapter = new AsanaOfLessonDeleteAll(__db);
  }

  @Override
  public final Object insertAll(final List<AsanaOfLessonDbEntity> items,
      Continuation<? super Unit> continuation) {
    // The true flag tells Room that the block manages a transaction, so it runs on Room's
    // transaction dispatcher rather than its plain query dispatcher.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One transaction makes the batch all-or-nothing: if the third of five items fails, the
        // first two are rolled back as well.
        __db.beginTransaction();
        try {
          // Because the SQL is INSERT OR REPLACE, an item whose id already exists overwrites the
          // stored row instead of failing; an empty list writes nothing and still commits.
          __insertAdapter.insert(items);
          // This is skipped when insert throws, so endTransaction below rolls back instead of
          // committing.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public final Object deleteAll(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Takes the shared compiled DELETE; the release in finally pairs with it, so the statement
        // goes back for the next call even if the delete throws.
        final SupportSQLiteStatement _stmt = __deleteAdapter.acquire();
        __db.beginTransaction();
        try {
          // This removes every row in the table, not only the rows of one lesson.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // It runs on both success and failure, so a failed delete is rolled back and the shared
          // statement is still released on the next line.
          __db.endTransaction();
          __deleteAdapter.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public final Object getByLessonId(int lessonId,
      Continuation<? super List<AsanaOfLessonDbEntity>> continuation) {
    // Rows come back sorted by position, lowest first; a lesson with no rows yields an empty list.
    final String _sql = "SELECT * FROM miveno_of_lessons WHERE lesson_id = ? ORDER BY position";
    // The 1 is the number of ? placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Takes the lesson id as the query's first argument and yields the signal for the read.
    final CancellationSignal _cancellationSignal = QuerySignals.bindAndCreate(_statement, 1, lessonId);
    // The flag is false because this read opens no transaction; the cancellation signal lets a
    // cancelled coroutine abort the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AsanaOfLessonDbEntity>>() {
      @Override
      public List<AsanaOfLessonDbEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once, before the loop; a missing column throws
          // IllegalArgumentException instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTitleSanskrit = CursorUtil.getColumnIndexOrThrow(_cursor, "title_sanskrit");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfIconStartFlip = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_start_flip");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfIconLeg = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_leg");
          final int _cursorIndexOfImageOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_original_url");
          final int _cursorIndexOfImageMediumUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_medium_url");
          final int _cursorIndexOfImageSvgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_svg_url");
          final int _cursorIndexOfHlsVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "hls_video_url");
          final int _cursorIndexOfSoundUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sound_url");
          final int _cursorIndexOfSoundLegsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sound_legs_url");
          final int _cursorIndexOfSoundSecondLegsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sound_second_legs_url");
          final int _cursorIndexOfDurationMs = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_ms");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfAsanaEndTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "asana_end_time_ms");
          // The list is pre-sized to the row count, so it does not grow while it fills.
          final List<AsanaOfLessonDbEntity> _result = new ArrayList<AsanaOfLessonDbEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AsanaOfLessonDbEntity _item;
            final long _tmpId;
            // Numeric columns other than icon_leg are read without a null check, matching the
            // entity's primitive fields.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpLessonId;
            _tmpLessonId = _cursor.getInt(_cursorIndexOfLessonId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpTitle;
            // Each nullable text column is checked with isNull first, so a stored NULL becomes
            // null in the entity.
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpTitleSanskrit;
            if (_cursor.isNull(_cursorIndexOfTitleSanskrit)) {
              _tmpTitleSanskrit = null;
            } else {
              _tmpTitleSanskrit = _cursor.getString(_cursorIndexOfTitleSanskrit);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpNumber;
            _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            final boolean _tmpIconStartFlip;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIconStartFlip);
            // The value is stored as an integer: 0 maps to false and any other value, such as 1 or
            // 2, maps to true.
            _tmpIconStartFlip = _tmp != 0;
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            final Integer _tmpIconLeg;
            // icon_leg is the one nullable integer column, so it goes through the isNull check and
            // is boxed into an Integer, which keeps null distinct from 0.
            if (_cursor.isNull(_cursorIndexOfIconLeg)) {
              _tmpIconLeg = null;
            } else {
              _tmpIconLeg = _cursor.getInt(_cursorIndexOfIconLeg);
            }
            final String _tmpImageOriginalUrl;
            if (_cursor.isNull(_cursorIndexOfImageOriginalUrl)) {
              _tmpImageOriginalUrl = null;
            } else {
              _tmpImageOriginalUrl = _cursor.getString(_cursorIndexOfImageOriginalUrl);
            }
            final String _tmpImageMediumUrl;
            if (_cursor.isNull(_cursorIndexOfImageMediumUrl)) {
              _tmpImageMediumUrl = null;
            } else {
              _tmpImageMediumUrl = _cursor.getString(_cursorIndexOfImageMediumUrl);
            }
            final String _tmpImageSvgUrl;
            if (_cursor.isNull(_cursorIndexOfImageSvgUrl)) {
              _tmpImageSvgUrl = null;
            } else {
              _tmpImageSvgUrl = _cursor.getString(_cursorIndexOfImageSvgUrl);
            }
            final String _tmpHlsVideoUrl;
            if (_cursor.isNull(_cursorIndexOfHlsVideoUrl)) {
              _tmpHlsVideoUrl = null;
            } else {
              _tmpHlsVideoUrl = _cursor.getString(_cursorIndexOfHlsVideoUrl);
            }
            final String _tmpSoundUrl;
            if (_cursor.isNull(_cursorIndexOfSoundUrl)) {
              _tmpSoundUrl = null;
            } else {
              _tmpSoundUrl = _cursor.getString(_cursorIndexOfSoundUrl);
            }
            final String _tmpSoundLegsUrl;
            if (_cursor.isNull(_cursorIndexOfSoundLegsUrl)) {
              _tmpSoundLegsUrl = null;
            } else {
              _tmpSoundLegsUrl = _cursor.getString(_cursorIndexOfSoundLegsUrl);
            }
            final String _tmpSoundSecondLegsUrl;
            if (_cursor.isNull(_cursorIndexOfSoundSecondLegsUrl)) {
              _tmpSoundSecondLegsUrl = null;
            } else {
              _tmpSoundSecondLegsUrl = _cursor.getString(_cursorIndexOfSoundSecondLegsUrl);
            }
            final long _tmpDurationMs;
            _tmpDurationMs = _cursor.getLong(_cursorIndexOfDurationMs);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final long _tmpAsanaEndTimeMs;
            _tmpAsanaEndTimeMs = _cursor.getLong(_cursorIndexOfAsanaEndTimeMs);
            // The argument order must match the entity constructor's parameter order; swapping two
            // neighbours of the same type, such as two String URLs, would still compile but would
            // swap the data.
            _item = new AsanaOfLessonDbEntity(_tmpId,_tmpLessonId,_tmpType,_tmpTitle,_tmpTitleSanskrit,_tmpDescription,_tmpNumber,_tmpIconStartFlip,_tmpCategoryId,_tmpIconLeg,_tmpImageOriginalUrl,_tmpImageMediumUrl,_tmpImageSvgUrl,_tmpHlsVideoUrl,_tmpSoundUrl,_tmpSoundLegsUrl,_tmpSoundSecondLegsUrl,_tmpDurationMs,_tmpPosition,_tmpAsanaEndTimeMs);
            _result.add(_item);
          }
          return _result;
        } finally {
          // This runs on success and on exception: the cursor is closed and the query object goes
          // back to Room's pool for reuse.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
