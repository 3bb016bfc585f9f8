/*
 * Stores and looks up challenge lessons in the lessons_of_challenges table through Room. A suspend
 * insert writes one lesson's 25 columns inside a transaction, replacing any row it conflicts with.
 * A suspend lookup reads the first row whose id matches, or resolves to null when none does. Both
 * directions share one DateConverter for the two timestamps, so a Timestamp written through toLong
 * comes back through fromLong. The column order in the insert SQL, the bind indices and the
 * positional constructor arguments in the read must stay in step with each other.
 */
package app.asana.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welmetor.yogaclub.data.storage.database.converters.DateConverter;
import com.welmetor.yogaclub.data.storage.database.entities.ChallengeLessonsDbEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import time.Timestamp;

/**
 * Every method here is a suspend call whose result reaches the caller through the continuation
 * passed to CoroutinesRoom.execute.
 */
public final class ChallengeLessonsDao_Impl implements ChallengeLessonsDao {
    public final RoomDatabase __db;

    /**
     * Builds and binds the INSERT OR REPLACE statement that insert uses. A new row whose key or
     * unique value clashes with an existing row replaces that row instead of failing.
     */
    public final EntityInsertionAdapter<ChallengeLessonsDbEntity> __insertAdapter;

    /**
     * One converter instance serves both writes and reads, turning a Timestamp into a Long and
     * back.
     */
    public final DateConverter __dateConverter = new DateConverter();

    public ChallengeLessonsDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapter = new EntityInsertionAdapter<ChallengeLessonsDbEntity>(__db) {
            @Override
            public final String createQuery() {
                // The 25 columns are listed in the order they are bound below: placeholder n takes
                // the value bound at index n. Adding a column therefore means changing this list,
                // the count of question marks and every later bind index together.
                return "INSERT OR REPLACE INTO `lessons_of_challenges` (`id`,`day_id`,`title`,`description`,`duration_minutes`,`complexity`,`total`,`flexibility`,`endurance`,`concentration`,`power`,`agility`,`balance`,`calories`,`music_id`,`created_at`,`updated_at`,`thumbnail_original_url`,`thumbnail_medium_url`,`is_free`,`miveno_counter`,`hls_stream_url`,`hls_ad_start_url`,`hls_ad_end_url`,`hls_audio_Url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(final SupportSQLiteStatement statement, final ChallengeLessonsDbEntity entity) {
                // id and day_id are plain ints and are always bound as numbers.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getDayId());
                // Each nullable text column chooses bindNull or bindString by its value. For
                // example, a lesson with no title stores NULL at index 3 and reads back as null.
                if (entity.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getTitle());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getDescription());
                }
                // duration_minutes and the scores and calories at indices 7 to 14 are non-null
                // ints bound directly.
                statement.bindLong(5, entity.getDurationMinutes());
                if (entity.getComplexity() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getComplexity());
                }
                statement.bindLong(7, entity.getTotal());
                statement.bindLong(8, entity.getFlexibility());
                statement.bindLong(9, entity.getEndurance());
                statement.bindLong(10, entity.getConcentration());
                statement.bindLong(11, entity.getPower());
                statement.bindLong(12, entity.getAgility());
                statement.bindLong(13, entity.getBalance());
                statement.bindLong(14, entity.getCalories());
                // music_id is the only nullable number. A null Integer stores NULL, and the read
                // side turns NULL back into null rather than 0.
                if (entity.getMusicId() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, entity.getMusicId());
                }
                // Timestamps pass through the converter first. Whenever it returns null the column
                // stores NULL; otherwise it stores the returned Long.
                final Long _tmp_16 = __dateConverter.toLong(entity.getCreatedAt());
                if (_tmp_16 == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, _tmp_16);
                }
                final Long _tmp_17 = __dateConverter.toLong(entity.getUpdatedAt());
                if (_tmp_17 == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, _tmp_17);
                }
                // Both thumbnail addresses are optional text and bind NULL when absent.
                if (entity.getThumbnailOriginalUrl() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getThumbnailOriginalUrl());
                }
                if (entity.getThumbnailMediumUrl() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getThumbnailMediumUrl());
                }
                // SQLite has no boolean type, so is_free stores 1 for a free lesson and 0
                // otherwise.
                statement.bindLong(20, entity.isFree() ? 1L : 0L);
                statement.bindLong(21, entity.getMivenoCounter());
                // The four HLS address columns follow the same null-or-text rule as the other
                // strings.
                if (entity.getHlsStreamUrl() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getHlsStreamUrl());
                }
                if (entity.getHlsAdStartUrl() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getHlsAdStartUrl());
                }
                if (entity.getHlsAdEndUrl() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, entity.getHlsAdEndUrl());
                }
                if (entity.getHlsAudioUrl() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, entity.getHlsAudioUrl());
                }
            }
        };
    }

    @Override
    public final Object insert(final ChallengeLessonsDbEntity lesson, final Continuation<? super Unit> continuation) {
        // true runs the work through Room's transaction path. The explicit begin and end wrap the
        // single insert so that a failure rolls it back.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertAdapter.insert(lesson);
                    // Reached only when the insert did not throw; without it, endTransaction would
                    // roll the row back.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Resolves to the lesson with this id, or to null when no such lesson is stored.
     */
    @Override
    public final Object getById(final Integer id, final Continuation<? super ChallengeLessonsDbEntity> continuation) {
        // One placeholder for the id; LIMIT 1 stops at the first match.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM lessons_of_challenges WHERE id = ? LIMIT 1", 1);
        // A null id binds NULL, and id = NULL is never true in SQL, so getById(null) finds no row
        // and resolves to null.
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindLong(1, id);
        }
        // The read runs outside a transaction, and cancelling the coroutine can stop the query
        // through the signal.
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new Callable<ChallengeLessonsDbEntity>() {
            @Override
            public ChallengeLessonsDbEntity call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Column positions are looked up by name once per query. The lookup throws if
                    // the table lacks any of these columns.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfDayId = CursorUtil.getColumnIndexOrThrow(_cursor, "day_id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_minutes");
                    final int _cursorIndexOfComplexity = CursorUtil.getColumnIndexOrThrow(_cursor, "complexity");
                    final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
                    final int _cursorIndexOfFlexibility = CursorUtil.getColumnIndexOrThrow(_cursor, "flexibility");
                    final int _cursorIndexOfEndurance = CursorUtil.getColumnIndexOrThrow(_cursor, "endurance");
                    final int _cursorIndexOfConcentration = CursorUtil.getColumnIndexOrThrow(_cursor, "concentration");
                    final int _cursorIndexOfPower = CursorUtil.getColumnIndexOrThrow(_cursor, "power");
                    final int _cursorIndexOfAgility = CursorUtil.getColumnIndexOrThrow(_cursor, "agility");
                    final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
                    final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
                    final int _cursorIndexOfMusicId = CursorUtil.getColumnIndexOrThrow(_cursor, "music_id");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                    final int _cursorIndexOfThumbnailOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_original_url");
                    final int _cursorIndexOfThumbnailMediumUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_medium_url");
                    final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "is_free");
                    final int _cursorIndexOfMivenoCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "miveno_counter");
                    final int _cursorIndexOfHlsStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "hls_stream_url");
                    final int _cursorIndexOfHlsAdStartUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "hls_ad_start_url");
                    final int _cursorIndexOfHlsAdEndUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "hls_ad_end_url");
                    // hls_audio_Url keeps the same mixed-case spelling used in the insert's column
                    // list.
                    final int _cursorIndexOfHlsAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "hls_audio_Url");
                    final ChallengeLessonsDbEntity _result;
                    // Only the first row is read. An empty cursor gives null rather than an
                    // exception.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpDayId = _cursor.getInt(_cursorIndexOfDayId);
                        final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                        final String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
                        // Non-null int columns are read with getInt directly, while nullable ones
                        // check isNull first.
                        final int _tmpDurationMinutes = _cursor.getInt(_cursorIndexOfDurationMinutes);
                        final String _tmpComplexity = _cursor.isNull(_cursorIndexOfComplexity) ? null : _cursor.getString(_cursorIndexOfComplexity);
                        final int _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
                        final int _tmpFlexibility = _cursor.getInt(_cursorIndexOfFlexibility);
                        final int _tmpEndurance = _cursor.getInt(_cursorIndexOfEndurance);
                        final int _tmpConcentration = _cursor.getInt(_cursorIndexOfConcentration);
                        final int _tmpPower = _cursor.getInt(_cursorIndexOfPower);
                        final int _tmpAgility = _cursor.getInt(_cursorIndexOfAgility);
                        final int _tmpBalance = _cursor.getInt(_cursorIndexOfBalance);
                        final int _tmpCalories = _cursor.getInt(_cursorIndexOfCalories);
                        final Integer _tmpMusicId = _cursor.isNull(_cursorIndexOfMusicId) ? null : _cursor.getInt(_cursorIndexOfMusicId);
                        // A NULL timestamp reaches fromLong as a null Long rather than as 0.
                        final Timestamp _tmpCreatedAt = __dateConverter.fromLong(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getLong(_cursorIndexOfCreatedAt));
                        final Timestamp _tmpUpdatedAt = __dateConverter.fromLong(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getLong(_cursorIndexOfUpdatedAt));
                        final String _tmpThumbnailOriginalUrl = _cursor.isNull(_cursorIndexOfThumbnailOriginalUrl) ? null : _cursor.getString(_cursorIndexOfThumbnailOriginalUrl);
                        final String _tmpThumbnailMediumUrl = _cursor.isNull(_cursorIndexOfThumbnailMediumUrl) ? null : _cursor.getString(_cursorIndexOfThumbnailMediumUrl);
                        // Any non-zero value reads as free: 1 gives true and 0 gives false.
                        final boolean _tmpIsFree = _cursor.getInt(_cursorIndexOfIsFree) != 0;
                        final int _tmpMivenoCounter = _cursor.getInt(_cursorIndexOfMivenoCounter);
                        final String _tmpHlsStreamUrl = _cursor.isNull(_cursorIndexOfHlsStreamUrl) ? null : _cursor.getString(_cursorIndexOfHlsStreamUrl);
                        final String _tmpHlsAdStartUrl = _cursor.isNull(_cursorIndexOfHlsAdStartUrl) ? null : _cursor.getString(_cursorIndexOfHlsAdStartUrl);
                        final String _tmpHlsAdEndUrl = _cursor.isNull(_cursorIndexOfHlsAdEndUrl) ? null : _cursor.getString(_cursorIndexOfHlsAdEndUrl);
                        final String _tmpHlsAudioUrl = _cursor.isNull(_cursorIndexOfHlsAudioUrl) ? null : _cursor.getString(_cursorIndexOfHlsAudioUrl);
                        // Arguments follow the table's column order, with id first and
                        // hls_audio_Url last.
                        _result = new ChallengeLessonsDbEntity(_tmpId,_tmpDayId,_tmpTitle,_tmpDescription,_tmpDurationMinutes,_tmpComplexity,_tmpTotal,_tmpFlexibility,_tmpEndurance,_tmpConcentration,_tmpPower,_tmpAgility,_tmpBalance,_tmpCalories,_tmpMusicId,_tmpCreatedAt,_tmpUpdatedAt,_tmpThumbnailOriginalUrl,_tmpThumbnailMediumUrl,_tmpIsFree,_tmpMivenoCounter,_tmpHlsStreamUrl,_tmpHlsAdStartUrl,_tmpHlsAdEndUrl,_tmpHlsAudioUrl);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Runs whether reading succeeded or threw: the cursor closes and the query
                    // statement is released, so the statement must not be used again afterwards.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}
