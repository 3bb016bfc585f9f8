package app.asana.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.welmetor.yogaclub.data.storage.database.entities.AsanaOfLessonDbEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import b5.g_2;
import gp.o;
import jp.d_2;
import r1.c0_2;
import r1.x_2;
import t1.c_2;
import u1.f_2;

public final class AsanaOfLessonDao_Impl implements AsanaOfLessonDao {
  public final x_2 __db;

  public final AsanaOfLessonInsertAdapter __insertAdapter;

  public final AsanaOfLessonDeleteAll __deleteAdapter;

  public AsanaOfLessonDao_Impl(x_2 __db) {
    this.__db = __db;
    this.__insertAdapter = new AsanaOfLessonInsertAdapter(__db);
    this.__deleteAdapter = new AsanaOfLessonDeleteAll(__db);
  }

  @Override
  public final Object insertAll(final List<AsanaOfLessonDbEntity> items,
      d_2<? super o> continuation) {
    return g_2.d(__db, new Callable<o>() {
      @Override
      public o call() throws Exception {
        __db.c();
        try {
          __insertAdapter.e(items);
          __db.q();
          return o.a;
        } finally {
          __db.l();
        }
      }
    }, continuation);
  }

  @Override
  public final Object deleteAll(d_2<? super o> continuation) {
    return g_2.d(__db, new Callable<o>() {
      @Override
      public o call() throws Exception {
        final f_2 _stmt = __deleteAdapter.a();
        __db.c();
        try {
          _stmt.v();
          __db.q();
          return o.a;
        } finally {
          __db.l();
          __deleteAdapter.c(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public final Object getByLessonId(int lessonId,
      d_2<? super List<AsanaOfLessonDbEntity>> continuation) {
    final String _sql = "SELECT * FROM miveno_of_lessons WHERE lesson_id = ? ORDER BY position";
    final c0_2 _statement = c0_2.i(_sql, 1);
    // Takes the lesson id as the query's first argument and yields the signal for the read.
    final CancellationSignal _cancellationSignal = CancellationSignalFactory.create(_statement, 1, lessonId);
    return g_2.c(__db, _cancellationSignal, new Callable<List<AsanaOfLessonDbEntity>>() {
      @Override
      public List<AsanaOfLessonDbEntity> call() throws Exception {
        final Cursor _cursor = __db.o(_statement);
        try {
          final int _cursorIndexOfId = c_2.a(_cursor, "id");
          final int _cursorIndexOfLessonId = c_2.a(_cursor, "lesson_id");
          final int _cursorIndexOfType = c_2.a(_cursor, "type");
          final int _cursorIndexOfTitle = c_2.a(_cursor, "title");
          final int _cursorIndexOfTitleSanskrit = c_2.a(_cursor, "title_sanskrit");
          final int _cursorIndexOfDescription = c_2.a(_cursor, "description");
          final int _cursorIndexOfNumber = c_2.a(_cursor, "number");
          final int _cursorIndexOfIconStartFlip = c_2.a(_cursor, "icon_start_flip");
          final int _cursorIndexOfCategoryId = c_2.a(_cursor, "category_id");
          final int _cursorIndexOfIconLeg = c_2.a(_cursor, "icon_leg");
          final int _cursorIndexOfImageOriginalUrl = c_2.a(_cursor, "image_original_url");
          final int _cursorIndexOfImageMediumUrl = c_2.a(_cursor, "image_medium_url");
          final int _cursorIndexOfImageSvgUrl = c_2.a(_cursor, "image_svg_url");
          final int _cursorIndexOfHlsVideoUrl = c_2.a(_cursor, "hls_video_url");
          final int _cursorIndexOfSoundUrl = c_2.a(_cursor, "sound_url");
          final int _cursorIndexOfSoundLegsUrl = c_2.a(_cursor, "sound_legs_url");
          final int _cursorIndexOfSoundSecondLegsUrl = c_2.a(_cursor, "sound_second_legs_url");
          final int _cursorIndexOfDurationMs = c_2.a(_cursor, "duration_ms");
          final int _cursorIndexOfPosition = c_2.a(_cursor, "position");
          final int _cursorIndexOfAsanaEndTimeMs = c_2.a(_cursor, "asana_end_time_ms");
          final List<AsanaOfLessonDbEntity> _result = new ArrayList<AsanaOfLessonDbEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AsanaOfLessonDbEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpLessonId;
            _tmpLessonId = _cursor.getInt(_cursorIndexOfLessonId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpTitle;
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
            _tmpIconStartFlip = _tmp != 0;
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            final Integer _tmpIconLeg;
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
            _item = new AsanaOfLessonDbEntity(_tmpId,_tmpLessonId,_tmpType,_tmpTitle,_tmpTitleSanskrit,_tmpDescription,_tmpNumber,_tmpIconStartFlip,_tmpCategoryId,_tmpIconLeg,_tmpImageOriginalUrl,_tmpImageMediumUrl,_tmpImageSvgUrl,_tmpHlsVideoUrl,_tmpSoundUrl,_tmpSoundLegsUrl,_tmpSoundSecondLegsUrl,_tmpDurationMs,_tmpPosition,_tmpAsanaEndTimeMs);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.j();
        }
      }
    }, continuation);
  }
}
