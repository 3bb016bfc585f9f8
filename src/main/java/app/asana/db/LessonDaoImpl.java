/*
 * Implements LessonsDao on a Room database for the lessons table and its joins with
 * lesson_type_cross, lesson_topic_cross and topics. Writes go either through three Room adapters
 * that bind all 25 lesson columns in one fixed order, or through statement holders that each write
 * acquires and gives back. Most reads acquire a pooled RoomSQLiteQuery, run it through
 * CoroutinesRoom.execute, map each cursor row to a LessonDbEntity field by field, and release the
 * query in a finally block. A single DateConverter turns Timestamp values into stored longs and
 * back on both paths, and the static cursorToEntity helper reaches it through the dao it is given.
 * Most methods are suspend-style, returning Object and taking a Continuation; getAllList blocks,
 * and two methods return a Flow.
 */
package app.asana.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.welmetor.yogaclub.data.storage.database.converters.DateConverter;
import app.db.entity.SearchLessonDbEntity;
import app.lessons.model.Lesson;
import com.welmetor.yogaclub.data.storage.database.entities.LessonDbEntity;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.coroutines.Continuation;
import time.Timestamp;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Every field is final and set once, at construction. The fields are public so that
 * cursorToEntity, which is static and receives the dao as an argument, can read __dateConverter.
 * Each query method acquires and releases its own query object, so no method leaves state behind
 * for the next one.
 */
public final class LessonDaoImpl  implements LessonsDao {
    /**
     * One converter is shared by every bind method and every row mapping in this class. toLong
     * turns a Timestamp into the long that is stored, and a null result is bound as SQL NULL.
     * fromLong turns a stored long, or null for a NULL column, back into a Timestamp. Field
     * initializers run before the constructor body, so the converter already exists when the
     * anonymous adapters below capture it.
     */
    public final DateConverter __dateConverter = new DateConverter();

    /**
     * This is the database that every query, compiled statement, transaction and flow in this
     * class runs against. It is set only in the constructor.
     */
    public final RoomDatabase __db;

    /**
     * This is the upsert adapter. INSERT OR REPLACE removes any existing row with the same id and
     * writes the new one in its place, so it never fails on a duplicate key. insertAll uses it for
     * batches.
     */
    public final EntityInsertionAdapter __insertAdapter;

    /**
     * It has the same column list and bindings as __insertAdapter. The difference is INSERT OR
     * ABORT, which makes a duplicate id fail the statement instead of replacing the existing row.
     */
    public final EntityInsertionAdapter __insertAbortAdapter;

    /**
     * This adapter rewrites a whole row, keyed on id. Its bind fills 26 placeholders: the 25
     * columns in list order, then the id again for the WHERE clause.
     */
    public final EntityDeletionOrUpdateAdapter __updateAdapter;

    /**
     * setFavorite acquires this holder and binds, in order, the favorite flag as 1 or 0, the
     * converted update time, and the lesson id.
     */
    public final LessonFavoriteUpdate __setFavoriteStatement;

    /**
     * resetAllStatuses acquires this holder and executes it without binding any argument.
     */
    public final FavoritesClear __resetStatusStatement;

    /**
     * updateTitle acquires this holder and binds a text value at index 1 and the lesson id at
     * index 2.
     */
    public final LessonDescriptionUpdate __updateStatusStatement;

    /**
     * deleteAll acquires this holder and executes it without any bound argument.
     */
    public final LessonDeleteAll __deleteAllStatement;

    /**
     * The constructor builds each adapter and statement holder once, against the given database.
     * The adapters supply their SQL through createQuery, and Room compiles it when a statement is
     * first acquired.
     */
    public LessonDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapter = new EntityInsertionAdapter(__db) {
            @Override
            public final String createQuery() {
                // The order of this column list fixes the placeholder numbers that bind uses: id
                // is 1, title is 2, and so on up to is_favorite at 25. Adding a column means
                // extending this list, the VALUES list and the bind calls at the matching indexes,
                // and doing the same in the other two adapters.
                return "INSERT OR REPLACE INTO `lessons` (`id`,`title`,`description`,`duration_minutes`,`complexity`,`total`,`flexibility`,`endurance`,`concentration`,`power`,`agility`,`balance`,`calories`,`music_id`,`created_at`,`updated_at`,`sort_date`,`thumbnail_original_url`,`thumbnail_medium_url`,`is_free`,`miveno_counter`,`views_count`,`is_purchased`,`is_promoted`,`is_favorite`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(final SupportSQLiteStatement statement, final Object obj) {
                final LessonDbEntity entity = (LessonDbEntity) obj;
                // The primary key is widened to long because SQLite binds every integer value as a
                // 64-bit number.
                statement.bindLong(1, (long)entity.getId());
                if (entity.getTitle() == null) {
                    statement.bindNull(2);
                } else  {
                    statement.bindString(2, entity.getTitle());
                }
                // The description at index 3 follows the same rule as the title: a null value is
                // stored as NULL, and any other value is stored as given.
                if (entity.getDescription() == null) {
                    statement.bindNull(3);
                } else  {
                    statement.bindString(3, entity.getDescription());
                }
                // duration_minutes is a primitive int, so it can never be null and is bound
                // directly at index 4.
                statement.bindLong(4, (long)entity.getDurationMinutes());
                // complexity is stored as text at index 5. A null value becomes NULL rather than
                // an empty string.
                if (entity.getComplexity() == null) {
                    statement.bindNull(5);
                } else  {
                    statement.bindString(5, entity.getComplexity());
                }
                // Indexes 6 to 13 hold eight plain int columns in list order, from total through
                // calories. Each is widened to long, with no null check.
                statement.bindLong(6, (long)entity.getTotal());
                statement.bindLong(7, (long)entity.getFlexibility());
                statement.bindLong(8, (long)entity.getEndurance());
                statement.bindLong(9, (long)entity.getConcentration());
                statement.bindLong(10, (long)entity.getPower());
                statement.bindLong(11, (long)entity.getAgility());
                statement.bindLong(12, (long)entity.getBalance());
                statement.bindLong(13, (long)entity.getCalories());
                // music_id is the only nullable number column. Passing a null Integer to bindLong
                // would throw when Java unboxes it, so null goes through bindNull at index 14.
                if (entity.getMusicId() == null) {
                    statement.bindNull(14);
                } else  {
                    statement.bindLong(14, (long)entity.getMusicId());
                }
                final Long _tmp;
                // created_at is stored as the long the converter produces. A null result is
                // written as NULL at index 15 rather than as 0.
                _tmp = __dateConverter.toLong(entity.getCreatedAt());
                if (_tmp == null) {
                    statement.bindNull(15);
                } else  {
                    statement.bindLong(15, _tmp);
                }
                final Long _tmp_1;
                // updated_at at index 16 uses the same conversion. getStats later sorts on this
                // stored long to find the latest row.
                _tmp_1 = __dateConverter.toLong(entity.getUpdatedAt());
                if (_tmp_1 == null) {
                    statement.bindNull(16);
                } else  {
                    statement.bindLong(16, _tmp_1);
                }
                final Long _tmp_2;
                // sort_date at index 17 is converted the same way. getAllList and
                // observeFavoriteLessons order their rows by this column, newest first.
                _tmp_2 = __dateConverter.toLong(entity.getSortDate());
                if (_tmp_2 == null) {
                    statement.bindNull(17);
                } else  {
                    statement.bindLong(17, _tmp_2);
                }
                // The two thumbnail strings take indexes 18 and 19 and follow the same null rule
                // as the title.
                if (entity.getThumbnailOriginalUrl() == null) {
                    statement.bindNull(18);
                } else  {
                    statement.bindString(18, entity.getThumbnailOriginalUrl());
                }
                if (entity.getThumbnailMediumUrl() == null) {
                    statement.bindNull(19);
                } else  {
                    statement.bindString(19, entity.getThumbnailMediumUrl());
                }
                final int _tmp_3;
                // Booleans are stored as 1 for true and 0 for false. Every read path treats any
                // nonzero value as true, so these two values round-trip exactly.
                _tmp_3 = entity.isFree() ? 1 : 0;
                statement.bindLong(20, (long)_tmp_3);
                // Indexes 21 and 22 are plain int columns bound between the is_free and
                // is_purchased flags, which matches their place in the column list.
                statement.bindLong(21, (long)entity.getMivenoCounter());
                statement.bindLong(22, (long)entity.getViewsCount());
                final int _tmp_4;
                _tmp_4 = entity.isPurchased() ? 1 : 0;
                statement.bindLong(23, (long)_tmp_4);
                final int _tmp_5;
                _tmp_5 = entity.isPromoted() ? 1 : 0;
                statement.bindLong(24, (long)_tmp_5);
                final int _tmp_6;
                // is_favorite at index 25 is always written as exactly 1 or 0. The favorites
                // queries test is_favorite = 1, so only a row written as true here will match
                // them.
                _tmp_6 = entity.isFavorite() ? 1 : 0;
                statement.bindLong(25, (long)_tmp_6);
            }
        };
        this.__insertAbortAdapter = new EntityInsertionAdapter(__db) {
            @Override
            public final String createQuery() {
                // The column list is identical to the one in __insertAdapter, and only the
                // conflict clause differs. Any change to the schema must be made to both lists and
                // both bind methods together.
                return "INSERT OR ABORT INTO `lessons` (`id`,`title`,`description`,`duration_minutes`,`complexity`,`total`,`flexibility`,`endurance`,`concentration`,`power`,`agility`,`balance`,`calories`,`music_id`,`created_at`,`updated_at`,`sort_date`,`thumbnail_original_url`,`thumbnail_medium_url`,`is_free`,`miveno_counter`,`views_count`,`is_purchased`,`is_promoted`,`is_favorite`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(final SupportSQLiteStatement statement, final Object obj) {
                final LessonDbEntity entity = (LessonDbEntity) obj;
                statement.bindLong(1, (long)entity.getId());
                if (entity.getTitle() == null) {
                    statement.bindNull(2);
                } else  {
                    statement.bindString(2, entity.getTitle());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(3);
                } else  {
                    statement.bindString(3, entity.getDescription());
                }
                statement.bindLong(4, (long)entity.getDurationMinutes());
                if (entity.getComplexity() == null) {
                    statement.bindNull(5);
                } else  {
                    statement.bindString(5, entity.getComplexity());
                }
                statement.bindLong(6, (long)entity.getTotal());
                statement.bindLong(7, (long)entity.getFlexibility());
                statement.bindLong(8, (long)entity.getEndurance());
                statement.bindLong(9, (long)entity.getConcentration());
                statement.bindLong(10, (long)entity.getPower());
                statement.bindLong(11, (long)entity.getAgility());
                statement.bindLong(12, (long)entity.getBalance());
                statement.bindLong(13, (long)entity.getCalories());
                if (entity.getMusicId() == null) {
                    statement.bindNull(14);
                } else  {
                    statement.bindLong(14, (long)entity.getMusicId());
                }
                final Long _tmp;
                // The dates are converted the same way as in the upsert adapter, so a row written
                // by either adapter reads back identically.
                _tmp = __dateConverter.toLong(entity.getCreatedAt());
                if (_tmp == null) {
                    statement.bindNull(15);
                } else  {
                    statement.bindLong(15, _tmp);
                }
                final Long _tmp_1;
                _tmp_1 = __dateConverter.toLong(entity.getUpdatedAt());
                if (_tmp_1 == null) {
                    statement.bindNull(16);
                } else  {
                    statement.bindLong(16, _tmp_1);
                }
                final Long _tmp_2;
                _tmp_2 = __dateConverter.toLong(entity.getSortDate());
                if (_tmp_2 == null) {
                    statement.bindNull(17);
                } else  {
                    statement.bindLong(17, _tmp_2);
                }
                if (entity.getThumbnailOriginalUrl() == null) {
                    statement.bindNull(18);
                } else  {
                    statement.bindString(18, entity.getThumbnailOriginalUrl());
                }
                if (entity.getThumbnailMediumUrl() == null) {
                    statement.bindNull(19);
                } else  {
                    statement.bindString(19, entity.getThumbnailMediumUrl());
                }
                final int _tmp_3;
                // The flags are again stored as 1 or 0, so rows inserted by either adapter look
                // the same to the queries that filter on is_favorite or sort on is_promoted.
                _tmp_3 = entity.isFree() ? 1 : 0;
                statement.bindLong(20, (long)_tmp_3);
                statement.bindLong(21, (long)entity.getMivenoCounter());
                statement.bindLong(22, (long)entity.getViewsCount());
                final int _tmp_4;
                _tmp_4 = entity.isPurchased() ? 1 : 0;
                statement.bindLong(23, (long)_tmp_4);
                final int _tmp_5;
                _tmp_5 = entity.isPromoted() ? 1 : 0;
                statement.bindLong(24, (long)_tmp_5);
                final int _tmp_6;
                _tmp_6 = entity.isFavorite() ? 1 : 0;
                statement.bindLong(25, (long)_tmp_6);
            }
        };
        this.__updateAdapter = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public final String createQuery() {
                // SET rewrites id together with the other 24 columns. Because id is also the match
                // key, the row keeps the id it was matched on. The WHERE placeholder is number 26.
                return "UPDATE OR ABORT `lessons` SET `id` = ?,`title` = ?,`description` = ?,`duration_minutes` = ?,`complexity` = ?,`total` = ?,`flexibility` = ?,`endurance` = ?,`concentration` = ?,`power` = ?,`agility` = ?,`balance` = ?,`calories` = ?,`music_id` = ?,`created_at` = ?,`updated_at` = ?,`sort_date` = ?,`thumbnail_original_url` = ?,`thumbnail_medium_url` = ?,`is_free` = ?,`miveno_counter` = ?,`views_count` = ?,`is_purchased` = ?,`is_promoted` = ?,`is_favorite` = ? WHERE `id` = ?";
            }

            @Override
            public final void bind(final SupportSQLiteStatement statement, final Object obj) {
                final LessonDbEntity entity = (LessonDbEntity) obj;
                // This first id binding fills SET id = ?. It holds the same value as the WHERE
                // binding at index 26, so the update never changes the key.
                statement.bindLong(1, (long)entity.getId());
                if (entity.getTitle() == null) {
                    statement.bindNull(2);
                } else  {
                    statement.bindString(2, entity.getTitle());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(3);
                } else  {
                    statement.bindString(3, entity.getDescription());
                }
                statement.bindLong(4, (long)entity.getDurationMinutes());
                if (entity.getComplexity() == null) {
                    statement.bindNull(5);
                } else  {
                    statement.bindString(5, entity.getComplexity());
                }
                statement.bindLong(6, (long)entity.getTotal());
                statement.bindLong(7, (long)entity.getFlexibility());
                statement.bindLong(8, (long)entity.getEndurance());
                statement.bindLong(9, (long)entity.getConcentration());
                statement.bindLong(10, (long)entity.getPower());
                statement.bindLong(11, (long)entity.getAgility());
                statement.bindLong(12, (long)entity.getBalance());
                statement.bindLong(13, (long)entity.getCalories());
                if (entity.getMusicId() == null) {
                    statement.bindNull(14);
                } else  {
                    statement.bindLong(14, (long)entity.getMusicId());
                }
                final Long _tmp;
                _tmp = __dateConverter.toLong(entity.getCreatedAt());
                if (_tmp == null) {
                    statement.bindNull(15);
                } else  {
                    statement.bindLong(15, _tmp);
                }
                final Long _tmp_1;
                _tmp_1 = __dateConverter.toLong(entity.getUpdatedAt());
                if (_tmp_1 == null) {
                    statement.bindNull(16);
                } else  {
                    statement.bindLong(16, _tmp_1);
                }
                final Long _tmp_2;
                _tmp_2 = __dateConverter.toLong(entity.getSortDate());
                if (_tmp_2 == null) {
                    statement.bindNull(17);
                } else  {
                    statement.bindLong(17, _tmp_2);
                }
                if (entity.getThumbnailOriginalUrl() == null) {
                    statement.bindNull(18);
                } else  {
                    statement.bindString(18, entity.getThumbnailOriginalUrl());
                }
                if (entity.getThumbnailMediumUrl() == null) {
                    statement.bindNull(19);
                } else  {
                    statement.bindString(19, entity.getThumbnailMediumUrl());
                }
                final int _tmp_3;
                // The flags are converted to 1 or 0 exactly as on insert, so after an update the
                // row still matches the is_favorite = 1 filters when the flag is true.
                _tmp_3 = entity.isFree() ? 1 : 0;
                statement.bindLong(20, (long)_tmp_3);
                statement.bindLong(21, (long)entity.getMivenoCounter());
                statement.bindLong(22, (long)entity.getViewsCount());
                final int _tmp_4;
                _tmp_4 = entity.isPurchased() ? 1 : 0;
                statement.bindLong(23, (long)_tmp_4);
                final int _tmp_5;
                _tmp_5 = entity.isPromoted() ? 1 : 0;
                statement.bindLong(24, (long)_tmp_5);
                final int _tmp_6;
                _tmp_6 = entity.isFavorite() ? 1 : 0;
                statement.bindLong(25, (long)_tmp_6);
                // The second binding of the same id fills the WHERE clause. An entity whose id is
                // not in the table updates zero rows and raises no error.
                statement.bindLong(26, (long)entity.getId());
            }
        };
        // The statement holders are created here, and Room compiles them when they are first
        // acquired. Each write method acquires one, executes it, and gives it back in its finally
        // block.
        this.__setFavoriteStatement = new LessonFavoriteUpdate(__db);
        this.__resetStatusStatement = new FavoritesClear(__db);
        new AtomicBoolean(false);
        this.__updateStatusStatement = new LessonDescriptionUpdate(__db);
        this.__deleteAllStatement = new LessonDeleteAll(__db);
    }

    // Devuelve true si existe al menos una lección, o null si la consulta no da valor
    @Override
    public Object isEmpty(final Continuation<? super Boolean> continuation) {
        // EXISTS always yields one row holding 0 or 1, and LIMIT 1 inside it lets the scan stop at
        // the first lesson it finds.
        final String _sql = "SELECT EXISTS(SELECT * FROM lessons LIMIT 1)";
        // acquire takes a query object from Room's pool, sized for zero arguments. It must be
        // released exactly once, and the finally block below does that after closing the cursor.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // A fresh signal is handed to Room, so that cancelling the calling coroutine can also
        // cancel the query while it is running.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // false means no transaction is needed. Room runs the callable off the caller's thread and
        // resumes the continuation with its return value.
        return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final Boolean _result;
                    // An empty cursor would make moveToFirst return false, and the result would be
                    // null. Otherwise column 0 is read as a nullable Integer.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else  {
                            _tmp = _cursor.getInt(0);
                        }
                        // Any nonzero value counts as true: 1 gives true, 0 gives false, and a
                        // NULL column gives null.
                        _result = _tmp == null ? null : _tmp != 0;
                    } else  {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the statement is released. Release returns the
                    // query object to Room's shared pool, and another query may reuse it right
                    // away, so nothing should touch it afterwards.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * This checks whether a row with the given primary key exists. For example, an id that is not
     * in the table makes EXISTS return 0, which maps to false. The result is null only when the
     * cursor comes back empty or the value is NULL.
     */
    @Override
    public Object exists(final int id, final Continuation<? super Boolean> continuation) {
        // SELECT 1 means the inner query reads no lesson columns, because only the presence of a
        // row matters.
        final String _sql = "SELECT EXISTS(SELECT 1 FROM lessons WHERE id = ?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // The query has one placeholder. The id and its index 1 are passed to
        // QuerySignals.bindAndCreate, and the signal it returns is what Room uses for
        // cancellation.
        final CancellationSignal _cancellationSignal = QuerySignals.bindAndCreate(_statement, 1, id);
        return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final Boolean _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else  {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp == null ? null : _tmp != 0;
                    } else  {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * This returns the updated_at value of the most recently updated lesson, converted back
     * through DateConverter. It returns null when the lessons table has no rows.
     */
    @Override
    public Object getStats(final Continuation<? super Timestamp> continuation) {
        // Lessons and lessons name the same table, because SQLite ignores case in table names.
        // ORDER BY updated_at DESC LIMIT 1 keeps the row with the largest stored long. SQLite
        // sorts NULLs below every value, so a NULL appears here only when every row has NULL.
        final String _sql = "SELECT Lessons.updated_at FROM Lessons ORDER BY updated_at DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Timestamp>() {
            @Override
            public Timestamp call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final Timestamp _result;
                    if (_cursor.moveToFirst()) {
                        final Long _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else  {
                            _tmp = _cursor.getLong(0);
                        }
                        // A NULL updated_at reaches fromLong as a null Long, and whatever fromLong
                        // returns for it becomes the result.
                        _result = __dateConverter.fromLong(_tmp);
                    } else  {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * This loads one full lesson row by primary key, or returns null when no row matches. LIMIT 1
     * together with moveToFirst means at most one row is read.
     */
    @Override
    public Object getById(final int id, final Continuation<? super LessonDbEntity> continuation) {
        final String _sql = "SELECT * FROM lessons WHERE id = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        final CancellationSignal _cancellationSignal = QuerySignals.bindAndCreate(_statement, 1, id);
        return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LessonDbEntity>() {
            @Override
            public LessonDbEntity call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Column positions are looked up by name once, before any row is read.
                    // getColumnIndexOrThrow fails the whole call if SELECT * stops returning one
                    // of these names, for example after the schema changes.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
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
                    final int _cursorIndexOfSortDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_date");
                    final int _cursorIndexOfThumbnailOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_original_url");
                    final int _cursorIndexOfThumbnailMediumUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_medium_url");
                    final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "is_free");
                    final int _cursorIndexOfMivenoCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "miveno_counter");
                    final int _cursorIndexOfViewsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "views_count");
                    final int _cursorIndexOfIsPurchased = CursorUtil.getColumnIndexOrThrow(_cursor, "is_purchased");
                    final int _cursorIndexOfIsPromoted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_promoted");
                    final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
                    final LessonDbEntity _result;
                    // When no row matches, the cursor is empty and the result stays null instead
                    // of an entity with default values.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        // Primitive columns are read with no null check, because the entity holds
                        // them as plain int values.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else  {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else  {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final int _tmpDurationMinutes;
                        _tmpDurationMinutes = _cursor.getInt(_cursorIndexOfDurationMinutes);
                        final String _tmpComplexity;
                        if (_cursor.isNull(_cursorIndexOfComplexity)) {
                            _tmpComplexity = null;
                        } else  {
                            _tmpComplexity = _cursor.getString(_cursorIndexOfComplexity);
                        }
                        final int _tmpTotal;
                        _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
                        final int _tmpFlexibility;
                        _tmpFlexibility = _cursor.getInt(_cursorIndexOfFlexibility);
                        final int _tmpEndurance;
                        _tmpEndurance = _cursor.getInt(_cursorIndexOfEndurance);
                        final int _tmpConcentration;
                        _tmpConcentration = _cursor.getInt(_cursorIndexOfConcentration);
                        final int _tmpPower;
                        _tmpPower = _cursor.getInt(_cursorIndexOfPower);
                        final int _tmpAgility;
                        _tmpAgility = _cursor.getInt(_cursorIndexOfAgility);
                        final int _tmpBalance;
                        _tmpBalance = _cursor.getInt(_cursorIndexOfBalance);
                        final int _tmpCalories;
                        _tmpCalories = _cursor.getInt(_cursorIndexOfCalories);
                        final Integer _tmpMusicId;
                        // A NULL music_id becomes a null Integer rather than 0, so a missing value
                        // stays distinct from an id of 0.
                        if (_cursor.isNull(_cursorIndexOfMusicId)) {
                            _tmpMusicId = null;
                        } else  {
                            _tmpMusicId = _cursor.getInt(_cursorIndexOfMusicId);
                        }
                        final Timestamp _tmpCreatedAt;
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp = null;
                        } else  {
                            _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        // Each date column is read first as a nullable Long and then converted. A
                        // NULL reaches the converter as null.
                        _tmpCreatedAt = __dateConverter.fromLong(_tmp);
                        final Timestamp _tmpUpdatedAt;
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_1 = null;
                        } else  {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        _tmpUpdatedAt = __dateConverter.fromLong(_tmp_1);
                        final Timestamp _tmpSortDate;
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfSortDate)) {
                            _tmp_2 = null;
                        } else  {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfSortDate);
                        }
                        _tmpSortDate = __dateConverter.fromLong(_tmp_2);
                        final String _tmpThumbnailOriginalUrl;
                        if (_cursor.isNull(_cursorIndexOfThumbnailOriginalUrl)) {
                            _tmpThumbnailOriginalUrl = null;
                        } else  {
                            _tmpThumbnailOriginalUrl = _cursor.getString(_cursorIndexOfThumbnailOriginalUrl);
                        }
                        final String _tmpThumbnailMediumUrl;
                        if (_cursor.isNull(_cursorIndexOfThumbnailMediumUrl)) {
                            _tmpThumbnailMediumUrl = null;
                        } else  {
                            _tmpThumbnailMediumUrl = _cursor.getString(_cursorIndexOfThumbnailMediumUrl);
                        }
                        final boolean _tmpIsFree;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsFree);
                        // Any nonzero stored value reads as true, so 1 and 2 both give true and
                        // only 0 gives false.
                        _tmpIsFree = _tmp_3 != 0;
                        final int _tmpMivenoCounter;
                        _tmpMivenoCounter = _cursor.getInt(_cursorIndexOfMivenoCounter);
                        final int _tmpViewsCount;
                        _tmpViewsCount = _cursor.getInt(_cursorIndexOfViewsCount);
                        final boolean _tmpIsPurchased;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsPurchased);
                        _tmpIsPurchased = _tmp_4 != 0;
                        final boolean _tmpIsPromoted;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfIsPromoted);
                        _tmpIsPromoted = _tmp_5 != 0;
                        final boolean _tmpIsFavorite;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsFavorite);
                        _tmpIsFavorite = _tmp_6 != 0;
                        // The arguments follow the order of the constructor parameters. That order
                        // is the same as the insert column list, field for field.
                        _result = new LessonDbEntity(_tmpId,_tmpTitle,_tmpDescription,_tmpDurationMinutes,_tmpComplexity,_tmpTotal,_tmpFlexibility,_tmpEndurance,_tmpConcentration,_tmpPower,_tmpAgility,_tmpBalance,_tmpCalories,_tmpMusicId,_tmpCreatedAt,_tmpUpdatedAt,_tmpSortDate,_tmpThumbnailOriginalUrl,_tmpThumbnailMediumUrl,_tmpIsFree,_tmpMivenoCounter,_tmpViewsCount,_tmpIsPurchased,_tmpIsPromoted,_tmpIsFavorite);
                    } else  {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The release runs after the cursor is closed, even when the mapping above
                    // throws partway through a row.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * This returns the ids of lessons whose title matches a LIKE pattern, ordered by id. The
     * pattern is bound as given, so callers add their own wildcards. For example, "%sun%" matches
     * "Sun Flow", and under SQLite's default case folding for ASCII it also matches "SUN flow".
     * The join keeps only lessons that have lesson_type_cross rows, giving one output row per such
     * link.
     */
    @Override
    public Object getIdsByName(final String name, final Continuation<? super List<Integer>> continuation) {
        final String _sql = "SELECT m.id FROM lessons m JOIN lesson_type_cross d ON m.id = d.lesson_id WHERE m.title LIKE ? ORDER BY m.id";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null name binds NULL. LIKE NULL never evaluates to true, so the list comes back empty.
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else  {
            _statement.bindString(_argIndex, name);
        }
        // The only argument has already been bound above, so a plain new signal is enough for
        // cancellation here.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Integer>>() {
            @Override
            public List<Integer> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    // getCount sizes the list to the row count up front. Each row then adds
                    // exactly one entry, and a NULL id would be added as null.
                    final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Integer _item;
                        if (_cursor.isNull(0)) {
                            _item = null;
                        } else  {
                            _item = _cursor.getInt(0);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * This returns lessons linked to the given type, most viewed first, capped at limit rows. For
     * example, with limit 3 and view counts of 50, 120, 80 and 10, it returns the lessons with
     * 120, 80 and 50 views, in that order.
     */
    @Override
    public Object getFiltered(final int typeId, final int limit,
            final Continuation<? super List<LessonDbEntity>> continuation) {
        // There are two placeholders: the type id first, then the row cap. SQLite treats a
        // negative LIMIT as no cap, and a LIMIT of 0 returns no rows.
        final String _sql = "SELECT m.* FROM lessons m JOIN lesson_type_cross d ON m.id = d.lesson_id WHERE d.type_id = ? ORDER BY m.views_count DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // typeId is bound directly at index 1. The limit goes to QuerySignals.bindAndCreate with
        // index 2, and Room uses the signal it returns for cancellation.
        _statement.bindLong(_argIndex, (long)typeId);
        final CancellationSignal _cancellationSignal = QuerySignals.bindAndCreate(_statement, 2, limit);
        return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LessonDbEntity>>() {
            @Override
            public List<LessonDbEntity> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    // m.* gives the same column names as SELECT * on lessons, so the lookups here
                    // match the ones in getById.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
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
                    final int _cursorIndexOfSortDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_date");
                    final int _cursorIndexOfThumbnailOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_original_url");
                    final int _cursorIndexOfThumbnailMediumUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_medium_url");
                    final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "is_free");
                    final int _cursorIndexOfMivenoCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "miveno_counter");
                    final int _cursorIndexOfViewsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "views_count");
                    final int _cursorIndexOfIsPurchased = CursorUtil.getColumnIndexOrThrow(_cursor, "is_purchased");
                    final int _cursorIndexOfIsPromoted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_promoted");
                    final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
                    // Rows with equal views_count come back in whatever order SQLite produces,
                    // because no second sort key is given.
                    final List<LessonDbEntity> _result = new ArrayList<LessonDbEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final LessonDbEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else  {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else  {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final int _tmpDurationMinutes;
                        _tmpDurationMinutes = _cursor.getInt(_cursorIndexOfDurationMinutes);
                        final String _tmpComplexity;
                        if (_cursor.isNull(_cursorIndexOfComplexity)) {
                            _tmpComplexity = null;
                        } else  {
                            _tmpComplexity = _cursor.getString(_cursorIndexOfComplexity);
                        }
                        final int _tmpTotal;
                        _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
                        final int _tmpFlexibility;
                        _tmpFlexibility = _cursor.getInt(_cursorIndexOfFlexibility);
                        final int _tmpEndurance;
                        _tmpEndurance = _cursor.getInt(_cursorIndexOfEndurance);
                        final int _tmpConcentration;
                        _tmpConcentration = _cursor.getInt(_cursorIndexOfConcentration);
                        final int _tmpPower;
                        _tmpPower = _cursor.getInt(_cursorIndexOfPower);
                        final int _tmpAgility;
                        _tmpAgility = _cursor.getInt(_cursorIndexOfAgility);
                        final int _tmpBalance;
                        _tmpBalance = _cursor.getInt(_cursorIndexOfBalance);
                        final int _tmpCalories;
                        _tmpCalories = _cursor.getInt(_cursorIndexOfCalories);
                        final Integer _tmpMusicId;
                        if (_cursor.isNull(_cursorIndexOfMusicId)) {
                            _tmpMusicId = null;
                        } else  {
                            _tmpMusicId = _cursor.getInt(_cursorIndexOfMusicId);
                        }
                        final Timestamp _tmpCreatedAt;
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp = null;
                        } else  {
                            _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        _tmpCreatedAt = __dateConverter.fromLong(_tmp);
                        final Timestamp _tmpUpdatedAt;
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_1 = null;
                        } else  {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        _tmpUpdatedAt = __dateConverter.fromLong(_tmp_1);
                        final Timestamp _tmpSortDate;
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfSortDate)) {
                            _tmp_2 = null;
                        } else  {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfSortDate);
                        }
                        _tmpSortDate = __dateConverter.fromLong(_tmp_2);
                        final String _tmpThumbnailOriginalUrl;
                        if (_cursor.isNull(_cursorIndexOfThumbnailOriginalUrl)) {
                            _tmpThumbnailOriginalUrl = null;
                        } else  {
                            _tmpThumbnailOriginalUrl = _cursor.getString(_cursorIndexOfThumbnailOriginalUrl);
                        }
                        final String _tmpThumbnailMediumUrl;
                        if (_cursor.isNull(_cursorIndexOfThumbnailMediumUrl)) {
                            _tmpThumbnailMediumUrl = null;
                        } else  {
                            _tmpThumbnailMediumUrl = _cursor.getString(_cursorIndexOfThumbnailMediumUrl);
                        }
                        final boolean _tmpIsFree;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsFree);
                        _tmpIsFree = _tmp_3 != 0;
                        final int _tmpMivenoCounter;
                        _tmpMivenoCounter = _cursor.getInt(_cursorIndexOfMivenoCounter);
                        final int _tmpViewsCount;
                        _tmpViewsCount = _cursor.getInt(_cursorIndexOfViewsCount);
                        final boolean _tmpIsPurchased;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsPurchased);
                        _tmpIsPurchased = _tmp_4 != 0;
                        final boolean _tmpIsPromoted;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfIsPromoted);
                        _tmpIsPromoted = _tmp_5 != 0;
                        final boolean _tmpIsFavorite;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsFavorite);
                        _tmpIsFavorite = _tmp_6 != 0;
                        // Each row becomes a new entity in cursor order, so the list keeps the
                        // views_count ordering from the SQL.
                        _item = new LessonDbEntity(_tmpId,_tmpTitle,_tmpDescription,_tmpDurationMinutes,_tmpComplexity,_tmpTotal,_tmpFlexibility,_tmpEndurance,_tmpConcentration,_tmpPower,_tmpAgility,_tmpBalance,_tmpCalories,_tmpMusicId,_tmpCreatedAt,_tmpUpdatedAt,_tmpSortDate,_tmpThumbnailOriginalUrl,_tmpThumbnailMediumUrl,_tmpIsFree,_tmpMivenoCounter,_tmpViewsCount,_tmpIsPurchased,_tmpIsPromoted,_tmpIsFavorite);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * This returns one summary row for each distinct pair of title and topic name among lessons of
     * the given type. Promoted lessons come first, then the most viewed, capped at limit. A lesson
     * appears only if it has rows in both cross tables and its topic exists in topics.
     */
    @Override
    public Object getSummaries(final int typeId, final int limit,
            final Continuation<? super List<SearchLessonDbEntity>> continuation) {
        // MIN(m.id) picks the smallest id in each group. For example, lessons 5 and 9, both titled
        // "Sun Flow" under the topic "Morning", give one row with id 5. When a query uses a MIN
        // aggregate, SQLite takes the bare columns, including is_promoted and views_count used in
        // ORDER BY, from that same row.
        final String _sql = "SELECT MIN(m.id) id, m.title, t.name FROM lessons m JOIN lesson_type_cross d ON m.id = d.lesson_id JOIN lesson_topic_cross tc ON m.id = tc.lesson_id JOIN topics t ON tc.topic_id = t.id WHERE d.type_id = ? GROUP BY m.title, t.name ORDER BY m.is_promoted DESC, m.views_count DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, (long)typeId);
        // typeId was bound at index 1 just above, and the limit goes to bindAndCreate at index 2,
        // as in getFiltered.
        final CancellationSignal _cancellationSignal = QuerySignals.bindAndCreate(_statement, 2, limit);
        return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SearchLessonDbEntity>>() {
            @Override
            public List<SearchLessonDbEntity> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final List<SearchLessonDbEntity> _result = new ArrayList<SearchLessonDbEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SearchLessonDbEntity _item;
                        final int _tmpId;
                        // Columns are read by position because the SELECT list is fixed: 0 is the
                        // aliased id, 1 is the title, and 2 is the topic name.
                        _tmpId = _cursor.getInt(0);
                        final String _tmpTitle;
                        if (_cursor.isNull(1)) {
                            _tmpTitle = null;
                        } else  {
                            _tmpTitle = _cursor.getString(1);
                        }
                        // The third constructor argument receives t.name, the topic name taken
                        // from the topics join.
                        final String _tmpTypeName;
                        if (_cursor.isNull(2)) {
                            _tmpTypeName = null;
                        } else  {
                            _tmpTypeName = _cursor.getString(2);
                        }
                        _item = new SearchLessonDbEntity(_tmpId,_tmpTitle,_tmpTypeName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * This returns lessons linked to both the given type and the given topic, sorted by title and
     * then by duration. GROUP BY m.id folds repeated join rows, so a lesson with two matching
     * cross rows still appears only once.
     */
    @Override
    public Object getPage(final int type, final int topicId,
            final Continuation<? super List<LessonDbEntity>> continuation) {
        final String _sql = "SELECT m.* FROM lessons m JOIN lesson_type_cross types ON m.id = types.lesson_id JOIN lesson_topic_cross topics ON m.id = topics.lesson_id WHERE types.type_id = ? AND topics.topic_id = ? GROUP BY m.id ORDER BY m.title ASC, m.duration_minutes ASC ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // type is bound here at index 1, and topicId goes through bindAndCreate with index 2,
        // whose signal Room uses for cancellation.
        _statement.bindLong(_argIndex, (long)type);
        final CancellationSignal _cancellationSignal = QuerySignals.bindAndCreate(_statement, 2, topicId);
        return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LessonDbEntity>>() {
            @Override
            public List<LessonDbEntity> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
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
                    final int _cursorIndexOfSortDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_date");
                    final int _cursorIndexOfThumbnailOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_original_url");
                    final int _cursorIndexOfThumbnailMediumUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_medium_url");
                    final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "is_free");
                    final int _cursorIndexOfMivenoCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "miveno_counter");
                    final int _cursorIndexOfViewsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "views_count");
                    final int _cursorIndexOfIsPurchased = CursorUtil.getColumnIndexOrThrow(_cursor, "is_purchased");
                    final int _cursorIndexOfIsPromoted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_promoted");
                    final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
                    // A type and topic pair with no lessons gives an empty cursor and therefore an
                    // empty list, not null.
                    final List<LessonDbEntity> _result = new ArrayList<LessonDbEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final LessonDbEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else  {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else  {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final int _tmpDurationMinutes;
                        _tmpDurationMinutes = _cursor.getInt(_cursorIndexOfDurationMinutes);
                        final String _tmpComplexity;
                        if (_cursor.isNull(_cursorIndexOfComplexity)) {
                            _tmpComplexity = null;
                        } else  {
                            _tmpComplexity = _cursor.getString(_cursorIndexOfComplexity);
                        }
                        final int _tmpTotal;
                        _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
                        final int _tmpFlexibility;
                        _tmpFlexibility = _cursor.getInt(_cursorIndexOfFlexibility);
                        final int _tmpEndurance;
                        _tmpEndurance = _cursor.getInt(_cursorIndexOfEndurance);
                        final int _tmpConcentration;
                        _tmpConcentration = _cursor.getInt(_cursorIndexOfConcentration);
                        final int _tmpPower;
                        _tmpPower = _cursor.getInt(_cursorIndexOfPower);
                        final int _tmpAgility;
                        _tmpAgility = _cursor.getInt(_cursorIndexOfAgility);
                        final int _tmpBalance;
                        _tmpBalance = _cursor.getInt(_cursorIndexOfBalance);
                        final int _tmpCalories;
                        _tmpCalories = _cursor.getInt(_cursorIndexOfCalories);
                        final Integer _tmpMusicId;
                        if (_cursor.isNull(_cursorIndexOfMusicId)) {
                            _tmpMusicId = null;
                        } else  {
                            _tmpMusicId = _cursor.getInt(_cursorIndexOfMusicId);
                        }
                        final Timestamp _tmpCreatedAt;
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp = null;
                        } else  {
                            _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        _tmpCreatedAt = __dateConverter.fromLong(_tmp);
                        final Timestamp _tmpUpdatedAt;
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_1 = null;
                        } else  {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        _tmpUpdatedAt = __dateConverter.fromLong(_tmp_1);
                        final Timestamp _tmpSortDate;
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfSortDate)) {
                            _tmp_2 = null;
                        } else  {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfSortDate);
                        }
                        _tmpSortDate = __dateConverter.fromLong(_tmp_2);
                        final String _tmpThumbnailOriginalUrl;
                        if (_cursor.isNull(_cursorIndexOfThumbnailOriginalUrl)) {
                            _tmpThumbnailOriginalUrl = null;
                        } else  {
                            _tmpThumbnailOriginalUrl = _cursor.getString(_cursorIndexOfThumbnailOriginalUrl);
                        }
                        final String _tmpThumbnailMediumUrl;
                        if (_cursor.isNull(_cursorIndexOfThumbnailMediumUrl)) {
                            _tmpThumbnailMediumUrl = null;
                        } else  {
                            _tmpThumbnailMediumUrl = _cursor.getString(_cursorIndexOfThumbnailMediumUrl);
                        }
                        final boolean _tmpIsFree;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsFree);
                        _tmpIsFree = _tmp_3 != 0;
                        final int _tmpMivenoCounter;
                        _tmpMivenoCounter = _cursor.getInt(_cursorIndexOfMivenoCounter);
                        final int _tmpViewsCount;
                        _tmpViewsCount = _cursor.getInt(_cursorIndexOfViewsCount);
                        final boolean _tmpIsPurchased;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsPurchased);
                        _tmpIsPurchased = _tmp_4 != 0;
                        final boolean _tmpIsPromoted;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfIsPromoted);
                        _tmpIsPromoted = _tmp_5 != 0;
                        final boolean _tmpIsFavorite;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsFavorite);
                        _tmpIsFavorite = _tmp_6 != 0;
                        // Each row is mapped the same way as in getById, so the entities here
                        // compare equal to those loaded by id for the same row.
                        _item = new LessonDbEntity(_tmpId,_tmpTitle,_tmpDescription,_tmpDurationMinutes,_tmpComplexity,_tmpTotal,_tmpFlexibility,_tmpEndurance,_tmpConcentration,_tmpPower,_tmpAgility,_tmpBalance,_tmpCalories,_tmpMusicId,_tmpCreatedAt,_tmpUpdatedAt,_tmpSortDate,_tmpThumbnailOriginalUrl,_tmpThumbnailMediumUrl,_tmpIsFree,_tmpMivenoCounter,_tmpViewsCount,_tmpIsPurchased,_tmpIsPromoted,_tmpIsFavorite);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * This works like getSummaries but without a cap. It filters with one LIKE pattern tested
     * against both the title and the topic name, and orders the results by title.
     */
    @Override
    public Object searchSummaries(final int typeId, final String likeQuery,
            final Continuation<? super List<SearchLessonDbEntity>> continuation) {
        // The same pattern fills both LIKE placeholders. For example, "%yin%" keeps a group whose
        // title or whose topic name contains yin. The id is still MIN(m.id) for each title and
        // topic pair.
        final String _sql = "SELECT MIN(m.id) id, m.title, t.name FROM lessons m JOIN lesson_type_cross d ON m.id = d.lesson_id JOIN lesson_topic_cross tc ON m.id = tc.lesson_id JOIN topics t ON tc.topic_id = t.id WHERE d.type_id = ? AND (m.title LIKE ? OR t.name LIKE ?) GROUP BY m.title, t.name ORDER BY m.title";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // There are three arguments: the type id at 1, and the pattern at 2 and again at 3. Both
        // pattern slots must get the same value so the OR tests a single search term.
        _statement.bindLong(_argIndex, (long)typeId);
        _argIndex = 2;
        // A null pattern binds NULL in both slots. Neither LIKE can then be true, so no rows are
        // returned.
        if (likeQuery == null) {
            _statement.bindNull(_argIndex);
        } else  {
            _statement.bindString(_argIndex, likeQuery);
        }
        _argIndex = 3;
        if (likeQuery == null) {
            _statement.bindNull(_argIndex);
        } else  {
            _statement.bindString(_argIndex, likeQuery);
        }
        // All three arguments are bound before execution, so a fresh signal is enough for
        // cancellation here.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SearchLessonDbEntity>>() {
            @Override
            public List<SearchLessonDbEntity> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final List<SearchLessonDbEntity> _result = new ArrayList<SearchLessonDbEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SearchLessonDbEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(0);
                        final String _tmpTitle;
                        if (_cursor.isNull(1)) {
                            _tmpTitle = null;
                        } else  {
                            _tmpTitle = _cursor.getString(1);
                        }
                        final String _tmpTypeName;
                        if (_cursor.isNull(2)) {
                            _tmpTypeName = null;
                        } else  {
                            _tmpTypeName = _cursor.getString(2);
                        }
                        _item = new SearchLessonDbEntity(_tmpId,_tmpTitle,_tmpTypeName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * This is a blocking read of favorite lessons, newest sort_date first, that runs on the
     * calling thread. It takes no continuation and returns the list directly.
     */
    @Override
    public List<LessonDbEntity> getAllList() {
        // is_favorite = 1 matches only rows stored as exactly 1, which is what every bind path in
        // this class writes for true. Rows with a NULL sort_date come last under DESC.
        final String _sql = "SELECT * FROM lessons WHERE is_favorite = 1 ORDER BY sort_date DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room throws here when the call is made inside a suspending Room transaction, rather than
        // running a blocking query there.
        __db.assertNotSuspendingTransaction();
        // The query runs on the current thread with no cancellation signal, so once it starts it
        // runs to the end.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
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
            final int _cursorIndexOfSortDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_date");
            final int _cursorIndexOfThumbnailOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_original_url");
            final int _cursorIndexOfThumbnailMediumUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_medium_url");
            final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "is_free");
            final int _cursorIndexOfMivenoCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "miveno_counter");
            final int _cursorIndexOfViewsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "views_count");
            final int _cursorIndexOfIsPurchased = CursorUtil.getColumnIndexOrThrow(_cursor, "is_purchased");
            final int _cursorIndexOfIsPromoted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_promoted");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
            // The list is filled in cursor order, which preserves the sort_date ordering from the
            // SQL.
            final List<LessonDbEntity> _result = new ArrayList<LessonDbEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LessonDbEntity _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else  {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else  {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final int _tmpDurationMinutes;
                _tmpDurationMinutes = _cursor.getInt(_cursorIndexOfDurationMinutes);
                final String _tmpComplexity;
                if (_cursor.isNull(_cursorIndexOfComplexity)) {
                    _tmpComplexity = null;
                } else  {
                    _tmpComplexity = _cursor.getString(_cursorIndexOfComplexity);
                }
                final int _tmpTotal;
                _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
                final int _tmpFlexibility;
                _tmpFlexibility = _cursor.getInt(_cursorIndexOfFlexibility);
                final int _tmpEndurance;
                _tmpEndurance = _cursor.getInt(_cursorIndexOfEndurance);
                final int _tmpConcentration;
                _tmpConcentration = _cursor.getInt(_cursorIndexOfConcentration);
                final int _tmpPower;
                _tmpPower = _cursor.getInt(_cursorIndexOfPower);
                final int _tmpAgility;
                _tmpAgility = _cursor.getInt(_cursorIndexOfAgility);
                final int _tmpBalance;
                _tmpBalance = _cursor.getInt(_cursorIndexOfBalance);
                final int _tmpCalories;
                _tmpCalories = _cursor.getInt(_cursorIndexOfCalories);
                final Integer _tmpMusicId;
                if (_cursor.isNull(_cursorIndexOfMusicId)) {
                    _tmpMusicId = null;
                } else  {
                    _tmpMusicId = _cursor.getInt(_cursorIndexOfMusicId);
                }
                final Timestamp _tmpCreatedAt;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmp = null;
                } else  {
                    _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                }
                _tmpCreatedAt = __dateConverter.fromLong(_tmp);
                final Timestamp _tmpUpdatedAt;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                    _tmp_1 = null;
                } else  {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                }
                _tmpUpdatedAt = __dateConverter.fromLong(_tmp_1);
                final Timestamp _tmpSortDate;
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfSortDate)) {
                    _tmp_2 = null;
                } else  {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfSortDate);
                }
                _tmpSortDate = __dateConverter.fromLong(_tmp_2);
                final String _tmpThumbnailOriginalUrl;
                if (_cursor.isNull(_cursorIndexOfThumbnailOriginalUrl)) {
                    _tmpThumbnailOriginalUrl = null;
                } else  {
                    _tmpThumbnailOriginalUrl = _cursor.getString(_cursorIndexOfThumbnailOriginalUrl);
                }
                final String _tmpThumbnailMediumUrl;
                if (_cursor.isNull(_cursorIndexOfThumbnailMediumUrl)) {
                    _tmpThumbnailMediumUrl = null;
                } else  {
                    _tmpThumbnailMediumUrl = _cursor.getString(_cursorIndexOfThumbnailMediumUrl);
                }
                final boolean _tmpIsFree;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsFree);
                _tmpIsFree = _tmp_3 != 0;
                final int _tmpMivenoCounter;
                _tmpMivenoCounter = _cursor.getInt(_cursorIndexOfMivenoCounter);
                final int _tmpViewsCount;
                _tmpViewsCount = _cursor.getInt(_cursorIndexOfViewsCount);
                final boolean _tmpIsPurchased;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsPurchased);
                _tmpIsPurchased = _tmp_4 != 0;
                final boolean _tmpIsPromoted;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsPromoted);
                _tmpIsPromoted = _tmp_5 != 0;
                final boolean _tmpIsFavorite;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsFavorite);
                _tmpIsFavorite = _tmp_6 != 0;
                _item = new LessonDbEntity(_tmpId,_tmpTitle,_tmpDescription,_tmpDurationMinutes,_tmpComplexity,_tmpTotal,_tmpFlexibility,_tmpEndurance,_tmpConcentration,_tmpPower,_tmpAgility,_tmpBalance,_tmpCalories,_tmpMusicId,_tmpCreatedAt,_tmpUpdatedAt,_tmpSortDate,_tmpThumbnailOriginalUrl,_tmpThumbnailMediumUrl,_tmpIsFree,_tmpMivenoCounter,_tmpViewsCount,_tmpIsPurchased,_tmpIsPromoted,_tmpIsFavorite);
                _result.add(_item);
            }
            return _result;
        } finally {
            // There is no coroutine wrapper here, so closing and releasing happen on the calling
            // thread before the method returns.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * This returns every lesson linked to the given type id through lesson_type_cross, ordered by
     * title and then duration_minutes, with no row cap and no grouping.
     */
    @Override
    public Object getByTopicId(final int typeId,
            final Continuation<? super List<LessonDbEntity>> continuation) {
        final String _sql = "SELECT m.* FROM lessons m JOIN lesson_type_cross d ON m.id = d.lesson_id WHERE d.type_id = ? ORDER BY title ASC, duration_minutes ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // The value passed as typeId goes to bindAndCreate at index 1, the query's only
        // placeholder.
        final CancellationSignal _cancellationSignal = QuerySignals.bindAndCreate(_statement, 1, typeId);
        return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LessonDbEntity>>() {
            @Override
            public List<LessonDbEntity> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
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
                    final int _cursorIndexOfSortDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_date");
                    final int _cursorIndexOfThumbnailOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_original_url");
                    final int _cursorIndexOfThumbnailMediumUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_medium_url");
                    final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "is_free");
                    final int _cursorIndexOfMivenoCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "miveno_counter");
                    final int _cursorIndexOfViewsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "views_count");
                    final int _cursorIndexOfIsPurchased = CursorUtil.getColumnIndexOrThrow(_cursor, "is_purchased");
                    final int _cursorIndexOfIsPromoted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_promoted");
                    final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
                    // An id with no linked lessons gives an empty list.
                    final List<LessonDbEntity> _result = new ArrayList<LessonDbEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final LessonDbEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final int _tmpDurationMinutes;
                        _tmpDurationMinutes = _cursor.getInt(_cursorIndexOfDurationMinutes);
                        final String _tmpComplexity;
                        if (_cursor.isNull(_cursorIndexOfComplexity)) {
                            _tmpComplexity = null;
                        } else {
                            _tmpComplexity = _cursor.getString(_cursorIndexOfComplexity);
                        }
                        final int _tmpTotal;
                        _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
                        final int _tmpFlexibility;
                        _tmpFlexibility = _cursor.getInt(_cursorIndexOfFlexibility);
                        final int _tmpEndurance;
                        _tmpEndurance = _cursor.getInt(_cursorIndexOfEndurance);
                        final int _tmpConcentration;
                        _tmpConcentration = _cursor.getInt(_cursorIndexOfConcentration);
                        final int _tmpPower;
                        _tmpPower = _cursor.getInt(_cursorIndexOfPower);
                        final int _tmpAgility;
                        _tmpAgility = _cursor.getInt(_cursorIndexOfAgility);
                        final int _tmpBalance;
                        _tmpBalance = _cursor.getInt(_cursorIndexOfBalance);
                        final int _tmpCalories;
                        _tmpCalories = _cursor.getInt(_cursorIndexOfCalories);
                        final Integer _tmpMusicId;
                        if (_cursor.isNull(_cursorIndexOfMusicId)) {
                            _tmpMusicId = null;
                        } else {
                            _tmpMusicId = _cursor.getInt(_cursorIndexOfMusicId);
                        }
                        final Timestamp _tmpCreatedAt;
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        _tmpCreatedAt = __dateConverter.fromLong(_tmp);
                        final Timestamp _tmpUpdatedAt;
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        _tmpUpdatedAt = __dateConverter.fromLong(_tmp_1);
                        final Timestamp _tmpSortDate;
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfSortDate)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfSortDate);
                        }
                        _tmpSortDate = __dateConverter.fromLong(_tmp_2);
                        final String _tmpThumbnailOriginalUrl;
                        if (_cursor.isNull(_cursorIndexOfThumbnailOriginalUrl)) {
                            _tmpThumbnailOriginalUrl = null;
                        } else {
                            _tmpThumbnailOriginalUrl = _cursor.getString(_cursorIndexOfThumbnailOriginalUrl);
                        }
                        final String _tmpThumbnailMediumUrl;
                        if (_cursor.isNull(_cursorIndexOfThumbnailMediumUrl)) {
                            _tmpThumbnailMediumUrl = null;
                        } else {
                            _tmpThumbnailMediumUrl = _cursor.getString(_cursorIndexOfThumbnailMediumUrl);
                        }
                        final boolean _tmpIsFree;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsFree);
                        _tmpIsFree = _tmp_3 != 0;
                        final int _tmpMivenoCounter;
                        _tmpMivenoCounter = _cursor.getInt(_cursorIndexOfMivenoCounter);
                        final int _tmpViewsCount;
                        _tmpViewsCount = _cursor.getInt(_cursorIndexOfViewsCount);
                        final boolean _tmpIsPurchased;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsPurchased);
                        _tmpIsPurchased = _tmp_4 != 0;
                        final boolean _tmpIsPromoted;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfIsPromoted);
                        _tmpIsPromoted = _tmp_5 != 0;
                        final boolean _tmpIsFavorite;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsFavorite);
                        _tmpIsFavorite = _tmp_6 != 0;
                        // The entity is built in the same field order as in getById.
                        _item = new LessonDbEntity(_tmpId,_tmpTitle,_tmpDescription,_tmpDurationMinutes,_tmpComplexity,_tmpTotal,_tmpFlexibility,_tmpEndurance,_tmpConcentration,_tmpPower,_tmpAgility,_tmpBalance,_tmpCalories,_tmpMusicId,_tmpCreatedAt,_tmpUpdatedAt,_tmpSortDate,_tmpThumbnailOriginalUrl,_tmpThumbnailMediumUrl,_tmpIsFree,_tmpMivenoCounter,_tmpViewsCount,_tmpIsPurchased,_tmpIsPromoted,_tmpIsFavorite);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * This builds its SQL as text instead of binding arguments. It adds a topic filter and a
     * duration filter only when those arguments are non-null, then runs the SQL through
     * queryLessons. For example, typeId 3, topicId null and time 20 give WHERE d1.type_id = 3 AND
     * m.duration_minutes = 20 GROUP BY m.id ORDER BY title ASC, duration_minutes ASC.
     */
    @Override
    public Object getInRange(final int typeId, final Integer topicId, final Integer time,
            final Continuation<? super List<LessonDbEntity>> continuation) {
        // The lesson_topic_cross join stays in place even when no topic filter is added, so a
        // lesson with no topic row is excluded either way.
        String _sql = "SELECT m.* FROM lessons m JOIN lesson_type_cross d1 ON m.id = d1.lesson_id JOIN lesson_topic_cross d2 ON m.id = d2.lesson_id WHERE d1.type_id = "+typeId+" ";
        // Each added clause ends with a space, so the next clause appended after it stays
        // separated.
        if (topicId != null){
            _sql +="AND d2.topic_id = "+topicId+" ";
        }
        // time is compared for equality with duration_minutes, not used as a bound, so 20 matches
        // only lessons of exactly 20 minutes.
        if (time != null){
            _sql +="AND m.duration_minutes = "+time+" ";
        }
        // Without a topic filter, a lesson joins once for each of its topics. GROUP BY m.id folds
        // those rows back to one per lesson.
        _sql +="GROUP BY m.id ORDER BY title ASC, duration_minutes ASC ";
        // Every value is already in the text, so SimpleSQLiteQuery is built with no arguments.
        return queryLessons(new SimpleSQLiteQuery(_sql), continuation);
    }

    /**
     * This returns the distinct duration_minutes values, in ascending order, among lessons of the
     * given type. For example, durations of 30, 15, 30 and 45 give [15, 30, 45].
     */
    @Override
    public Object getIdsByTopicId(final int typeId,
            final Continuation<? super List<Integer>> continuation) {
        final String _sql = "SELECT DISTINCT m.duration_minutes FROM lessons m JOIN lesson_type_cross d ON m.id = d.lesson_id WHERE d.type_id = ? ORDER BY m.duration_minutes ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        final CancellationSignal _cancellationSignal = QuerySignals.bindAndCreate(_statement, 1, typeId);
        return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Integer>>() {
            @Override
            public List<Integer> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Integer _item;
                        // A NULL duration would be added as a null entry. DISTINCT keeps at most
                        // one such entry.
                        if (_cursor.isNull(0)) {
                            _item = null;
                        } else {
                            _item = _cursor.getInt(0);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * This wraps the favorites flow so that any emission equal to the previous one, compared with
     * the list's equals, is dropped. A table change that leaves the favorite rows unchanged
     * therefore reaches no collector.
     */
    @Override
    public Flow<List<LessonDbEntity>> observeAll() {
        return kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(observeFavoriteLessons());
    }

    /**
     * This writes a new text value for one lesson id through the __updateStatusStatement holder.
     * The text goes to placeholder 1 and the id to placeholder 2.
     */
    @Override
    public Object updateTitle(final int id, final String title,
            final Continuation<? super Unit> continuation) {
        // true runs the callable in Room's transaction context. The explicit begin and end calls
        // below still bracket the write itself.
        return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The holder hands out a compiled statement. It is given back in the finally block
                // after endTransaction, so a write that throws still returns it.
                final SupportSQLiteStatement _stmt = __updateStatusStatement.acquire();
                int _argIndex = 1;
                // A null value binds NULL, because bindString would reject it.
                if (title == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, title);
                }
                _argIndex = 2;
                _stmt.bindLong(_argIndex, (long)id);
                // Binding happens before beginTransaction, so only the execute call runs inside
                // the transaction.
                __db.beginTransaction();
                try {
                    // The affected row count is discarded. An unknown id changes nothing and
                    // reports nothing.
                    _stmt.executeUpdateDelete();
                    // Marking success before endTransaction makes the write commit. If
                    // executeUpdateDelete throws, this line is skipped and endTransaction rolls
                    // the change back.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __updateStatusStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * This runs LessonUpsertFunction, built from this dao and the items, inside one Room
     * transaction through withTransaction. If the block throws, its writes roll back together, and
     * the continuation resumes when the block finishes.
     */
    @Override
    public Object storeFavoriteLessons(final List<Lesson> items,
            final Continuation<? super Unit> continuation) {
        return androidx.room.RoomDatabaseKt.withTransaction(__db, new LessonUpsertFunction(this, items), continuation);
    }

    /**
     * This writes the favorite flag and an update time for one lesson id, through the
     * __setFavoriteStatement holder, inside its own transaction.
     */
    @Override
    public Object setFavorite(final int id, final boolean isFavorite, final Timestamp updatedAt,
            final Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __setFavoriteStatement.acquire();
                int _argIndex = 1;
                final int _tmp;
                // true is stored as 1 and false as 0, matching the value that the is_favorite = 1
                // filters test for.
                _tmp = isFavorite ? 1 : 0;
                _stmt.bindLong(_argIndex, (long)_tmp);
                _argIndex = 2;
                final Long _tmp_1;
                // The time is converted with the shared DateConverter, and a null result binds
                // NULL at index 2.
                _tmp_1 = __dateConverter.toLong(updatedAt);
                if (_tmp_1 == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, _tmp_1);
                }
                _argIndex = 3;
                // The id goes last, at index 3. The bind order must match the placeholder order of
                // the statement the holder provides.
                _stmt.bindLong(_argIndex, (long)id);
                __db.beginTransaction();
                try {
                    // An id that is not in the table updates nothing and raises no error.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __setFavoriteStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * This writes every column of the entity over the row with the same id, through
     * __updateAdapter, inside a transaction.
     */
    @Override
    public Object update(final LessonDbEntity entity,
            final Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle binds the 26 arguments and executes the update. Its row count is not
                    // kept. Under OR ABORT, a constraint failure throws, which skips
                    // setTransactionSuccessful and rolls the change back.
                    __updateAdapter.handle(entity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * This deletes by the entity's id alone. The other fields of the entity passed in play no
     * part.
     */
    @Override
    public Object delete(final LessonDbEntity entity,
            final Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // The statement is compiled fresh on each call inside the transaction, rather
                    // than taken from a holder, and it binds only the id.
                    final SupportSQLiteStatement _stmt = __db.compileStatement("DELETE FROM `lessons` WHERE `id` = ?");
                    _stmt.bindLong(1, (long)entity.getId());
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * This executes the __deleteAllStatement holder with no bound arguments inside a transaction,
     * and returns the statement to its holder afterwards, even on failure.
     */
    @Override
    public Object deleteAll(final Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __deleteAllStatement.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __deleteAllStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * This upserts the whole list in one transaction through the OR REPLACE adapter. For example,
     * given three entities where the second id already exists, that row is replaced and the other
     * two are inserted. If any insert throws, success is never marked and all of them roll back.
     */
    @Override
    public Object insertAll(final List<LessonDbEntity> lessons,
            final Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // insert binds and executes once per element of the list, reusing one compiled
                    // statement across the batch.
                    __insertAdapter.insert(lessons);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * This deletes every lesson whose id appears in the list, using one placeholder per element.
     */
    @Override
    public Object deleteByIds(final List<Integer> ids,
            final Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // For ids [4, 7, 9], the text is built as DELETE FROM Lessons WHERE id IN (?,?,?),
                // with 4, 7 and 9 bound at indexes 1, 2 and 3.
                final StringBuilder _stringBuilder = new StringBuilder("DELETE FROM Lessons WHERE id IN (");
                final int _inputSize = ids.size();
                androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                _stringBuilder.append(")");
                final String _sql = _stringBuilder.toString();
                // The SQL changes with the size of the list, so it is compiled on each call
                // instead of coming from a holder.
                final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
                int _argIndex = 1;
                // Binding walks the list in order, so index n holds element n. A null element
                // binds NULL, which IN never matches, so it deletes nothing.
                for (Integer _item : ids) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindLong(_argIndex, (long)_item);
                    }
                    _argIndex ++;
                }
                // Compiling and binding happen before the transaction begins, and only the execute
                // call runs inside it.
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * This is a flow of favorite lessons that have at least one lesson_type_cross row, ordered
     * newest sort_date first.
     */
    public Flow<List<LessonDbEntity>> observeFavoriteLessons() {
        final String _sql = "SELECT m.* FROM lessons m JOIN lesson_type_cross d ON m.id = d.lesson_id WHERE is_favorite = 1 ORDER BY m.sort_date DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room watches the two named tables and re-runs the callable whenever either one changes,
        // emitting a fresh list each time. The query object is reused across those runs, so call
        // does not release it.
        return androidx.room.CoroutinesRoom.createFlow(__db, false, new String[] {"lessons","lesson_type_cross"}, new Callable<List<LessonDbEntity>>() {
            @Override
            public List<LessonDbEntity> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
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
                    final int _cursorIndexOfSortDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_date");
                    final int _cursorIndexOfThumbnailOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_original_url");
                    final int _cursorIndexOfThumbnailMediumUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_medium_url");
                    final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "is_free");
                    final int _cursorIndexOfMivenoCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "miveno_counter");
                    final int _cursorIndexOfViewsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "views_count");
                    final int _cursorIndexOfIsPurchased = CursorUtil.getColumnIndexOrThrow(_cursor, "is_purchased");
                    final int _cursorIndexOfIsPromoted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_promoted");
                    final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
                    // Each run builds a new list, so an earlier emission is never changed by a
                    // later run.
                    final List<LessonDbEntity> _result = new ArrayList<LessonDbEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final LessonDbEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final int _tmpDurationMinutes;
                        _tmpDurationMinutes = _cursor.getInt(_cursorIndexOfDurationMinutes);
                        final String _tmpComplexity;
                        if (_cursor.isNull(_cursorIndexOfComplexity)) {
                            _tmpComplexity = null;
                        } else {
                            _tmpComplexity = _cursor.getString(_cursorIndexOfComplexity);
                        }
                        final int _tmpTotal;
                        _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
                        final int _tmpFlexibility;
                        _tmpFlexibility = _cursor.getInt(_cursorIndexOfFlexibility);
                        final int _tmpEndurance;
                        _tmpEndurance = _cursor.getInt(_cursorIndexOfEndurance);
                        final int _tmpConcentration;
                        _tmpConcentration = _cursor.getInt(_cursorIndexOfConcentration);
                        final int _tmpPower;
                        _tmpPower = _cursor.getInt(_cursorIndexOfPower);
                        final int _tmpAgility;
                        _tmpAgility = _cursor.getInt(_cursorIndexOfAgility);
                        final int _tmpBalance;
                        _tmpBalance = _cursor.getInt(_cursorIndexOfBalance);
                        final int _tmpCalories;
                        _tmpCalories = _cursor.getInt(_cursorIndexOfCalories);
                        final Integer _tmpMusicId;
                        if (_cursor.isNull(_cursorIndexOfMusicId)) {
                            _tmpMusicId = null;
                        } else {
                            _tmpMusicId = _cursor.getInt(_cursorIndexOfMusicId);
                        }
                        final Timestamp _tmpCreatedAt;
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        _tmpCreatedAt = __dateConverter.fromLong(_tmp);
                        final Timestamp _tmpUpdatedAt;
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        _tmpUpdatedAt = __dateConverter.fromLong(_tmp_1);
                        final Timestamp _tmpSortDate;
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfSortDate)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfSortDate);
                        }
                        _tmpSortDate = __dateConverter.fromLong(_tmp_2);
                        final String _tmpThumbnailOriginalUrl;
                        if (_cursor.isNull(_cursorIndexOfThumbnailOriginalUrl)) {
                            _tmpThumbnailOriginalUrl = null;
                        } else {
                            _tmpThumbnailOriginalUrl = _cursor.getString(_cursorIndexOfThumbnailOriginalUrl);
                        }
                        final String _tmpThumbnailMediumUrl;
                        if (_cursor.isNull(_cursorIndexOfThumbnailMediumUrl)) {
                            _tmpThumbnailMediumUrl = null;
                        } else {
                            _tmpThumbnailMediumUrl = _cursor.getString(_cursorIndexOfThumbnailMediumUrl);
                        }
                        final boolean _tmpIsFree;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsFree);
                        _tmpIsFree = _tmp_3 != 0;
                        final int _tmpMivenoCounter;
                        _tmpMivenoCounter = _cursor.getInt(_cursorIndexOfMivenoCounter);
                        final int _tmpViewsCount;
                        _tmpViewsCount = _cursor.getInt(_cursorIndexOfViewsCount);
                        final boolean _tmpIsPurchased;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsPurchased);
                        _tmpIsPurchased = _tmp_4 != 0;
                        final boolean _tmpIsPromoted;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfIsPromoted);
                        _tmpIsPromoted = _tmp_5 != 0;
                        final boolean _tmpIsFavorite;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsFavorite);
                        _tmpIsFavorite = _tmp_6 != 0;
                        _item = new LessonDbEntity(_tmpId,_tmpTitle,_tmpDescription,_tmpDurationMinutes,_tmpComplexity,_tmpTotal,_tmpFlexibility,_tmpEndurance,_tmpConcentration,_tmpPower,_tmpAgility,_tmpBalance,_tmpCalories,_tmpMusicId,_tmpCreatedAt,_tmpUpdatedAt,_tmpSortDate,_tmpThumbnailOriginalUrl,_tmpThumbnailMediumUrl,_tmpIsFree,_tmpMivenoCounter,_tmpViewsCount,_tmpIsPurchased,_tmpIsPromoted,_tmpIsFavorite);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed on each run. The query object stays acquired for
                    // the next re-run.
                    _cursor.close();
                }
            }

            // The query object is released only when the garbage collector finalizes this
            // callable, which happens after the flow can no longer run it.
            @Override
            public final void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * This executes the __resetStatusStatement holder with no arguments inside a transaction. Like
     * the other writes here, it commits only when execution returns normally.
     */
    public Object resetAllStatuses(final Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __resetStatusStatement.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __resetStatusStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * This runs any query and maps each row with cursorToEntity, which tolerates missing columns.
     * getInRange passes it SQL built as text.
     */
    public Object queryLessons(final SupportSQLiteQuery query,
            final Continuation<? super List<LessonDbEntity>> continuation) {
        // Room uses this signal to cancel the running query if the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LessonDbEntity>>() {
            @Override
            public List<LessonDbEntity> call() throws Exception {
                // SupportSQLiteQuery has no release step, so only the cursor needs closing
                // afterwards.
                final Cursor _cursor = __db.query(query);
                try {
                    final List<LessonDbEntity> result = new ArrayList<>(_cursor.getCount());

                    // cursorToEntity looks up the column indexes again for every row, because it
                    // takes only the cursor and no precomputed positions.
                    while (_cursor.moveToNext()) {
                        // Mapeamos mediante el cursor
                        final LessonDbEntity entity = cursorToEntity(LessonDaoImpl.this, _cursor);
                        result.add(entity);
                    }

                    return result;
                } finally {
                    _cursor.close();
                }
            }
        }, continuation);
    }

    /**
     * This maps the cursor's current row to a LessonDbEntity, giving a default value for each
     * column the cursor lacks. The method is static, so the converter comes from the dao argument.
     * For example, a query that selects only id and title still maps, with the other fields left
     * at their defaults.
     */
    public static LessonDbEntity cursorToEntity(final LessonDaoImpl dao, final Cursor cursor) {
        // Obtenemos los índices con fallback a -1
        final int _cursorIndexOfId = cursor.getColumnIndex("id");
        // getColumnIndex returns -1 for a name missing from the result set, where
        // getColumnIndexOrThrow would throw instead.
        final int _cursorIndexOfTitle = cursor.getColumnIndex("title");
        final int _cursorIndexOfDescription = cursor.getColumnIndex("description");
        final int _cursorIndexOfDurationMinutes = cursor.getColumnIndex("duration_minutes");
        final int _cursorIndexOfComplexity = cursor.getColumnIndex("complexity");
        final int _cursorIndexOfTotal = cursor.getColumnIndex("total");
        final int _cursorIndexOfFlexibility = cursor.getColumnIndex("flexibility");
        final int _cursorIndexOfEndurance = cursor.getColumnIndex("endurance");
        final int _cursorIndexOfConcentration = cursor.getColumnIndex("concentration");
        final int _cursorIndexOfPower = cursor.getColumnIndex("power");
        final int _cursorIndexOfAgility = cursor.getColumnIndex("agility");
        final int _cursorIndexOfBalance = cursor.getColumnIndex("balance");
        final int _cursorIndexOfCalories = cursor.getColumnIndex("calories");
        final int _cursorIndexOfMusicId = cursor.getColumnIndex("music_id");
        final int _cursorIndexOfCreatedAt = cursor.getColumnIndex("created_at");
        final int _cursorIndexOfUpdatedAt = cursor.getColumnIndex("updated_at");
        final int _cursorIndexOfSortDate = cursor.getColumnIndex("sort_date");
        final int _cursorIndexOfThumbnailOriginalUrl = cursor.getColumnIndex("thumbnail_original_url");
        final int _cursorIndexOfThumbnailMediumUrl = cursor.getColumnIndex("thumbnail_medium_url");
        final int _cursorIndexOfIsFree = cursor.getColumnIndex("is_free");
        final int _cursorIndexOfMivenoCounter = cursor.getColumnIndex("miveno_counter");
        final int _cursorIndexOfViewsCount = cursor.getColumnIndex("views_count");
        final int _cursorIndexOfIsPurchased = cursor.getColumnIndex("is_purchased");
        final int _cursorIndexOfIsPromoted = cursor.getColumnIndex("is_promoted");
        final int _cursorIndexOfIsFavorite = cursor.getColumnIndex("is_favorite");

        // Mapeo de todas las columnas existentes
        final int _tmpId = _cursorIndexOfId != -1 ? cursor.getInt(_cursorIndexOfId) : 0;
        // A string is null when its column is absent or its value is NULL. The && stops before
        // isNull can be called with index -1.
        final String _tmpTitle = _cursorIndexOfTitle != -1 && !cursor.isNull(_cursorIndexOfTitle) ? cursor.getString(_cursorIndexOfTitle) : null;
        final String _tmpDescription = _cursorIndexOfDescription != -1 && !cursor.isNull(_cursorIndexOfDescription) ? cursor.getString(_cursorIndexOfDescription) : null;
        // An absent int column defaults to 0. A present one is read with no NULL check, as in the
        // other mapping loops.
        final int _tmpDurationMinutes = _cursorIndexOfDurationMinutes != -1 ? cursor.getInt(_cursorIndexOfDurationMinutes) : 0;
        final String _tmpComplexity = _cursorIndexOfComplexity != -1 && !cursor.isNull(_cursorIndexOfComplexity) ? cursor.getString(_cursorIndexOfComplexity) : null;
        final int _tmpTotal = _cursorIndexOfTotal != -1 ? cursor.getInt(_cursorIndexOfTotal) : 0;
        final int _tmpFlexibility = _cursorIndexOfFlexibility != -1 ? cursor.getInt(_cursorIndexOfFlexibility) : 0;
        final int _tmpEndurance = _cursorIndexOfEndurance != -1 ? cursor.getInt(_cursorIndexOfEndurance) : 0;
        final int _tmpConcentration = _cursorIndexOfConcentration != -1 ? cursor.getInt(_cursorIndexOfConcentration) : 0;
        final int _tmpPower = _cursorIndexOfPower != -1 ? cursor.getInt(_cursorIndexOfPower) : 0;
        final int _tmpAgility = _cursorIndexOfAgility != -1 ? cursor.getInt(_cursorIndexOfAgility) : 0;
        final int _tmpBalance = _cursorIndexOfBalance != -1 ? cursor.getInt(_cursorIndexOfBalance) : 0;
        final int _tmpCalories = _cursorIndexOfCalories != -1 ? cursor.getInt(_cursorIndexOfCalories) : 0;

        final Integer _tmpMusicId;
        // || short-circuits, so isNull is never called with index -1.
        if (_cursorIndexOfMusicId == -1 || cursor.isNull(_cursorIndexOfMusicId)) {
            _tmpMusicId = null;
        } else {
            _tmpMusicId = cursor.getInt(_cursorIndexOfMusicId);
        }

        final Timestamp _tmpCreatedAt;
        // An absent date column gives null without calling the converter. A present column, even
        // one holding NULL, goes through fromLong like the other read paths.
        if (_cursorIndexOfCreatedAt == -1) {
            _tmpCreatedAt = null;
        } else {
            final Long _tmp = cursor.isNull(_cursorIndexOfCreatedAt) ? null : cursor.getLong(_cursorIndexOfCreatedAt);
            _tmpCreatedAt = dao.__dateConverter.fromLong(_tmp);
        }

        final Timestamp _tmpUpdatedAt;
        if (_cursorIndexOfUpdatedAt == -1) {
            _tmpUpdatedAt = null;
        } else {
            final Long _tmp_1 = cursor.isNull(_cursorIndexOfUpdatedAt) ? null : cursor.getLong(_cursorIndexOfUpdatedAt);
            _tmpUpdatedAt = dao.__dateConverter.fromLong(_tmp_1);
        }

        final Timestamp _tmpSortDate;
        if (_cursorIndexOfSortDate == -1) {
            _tmpSortDate = null;
        } else {
            final Long _tmp_2 = cursor.isNull(_cursorIndexOfSortDate) ? null : cursor.getLong(_cursorIndexOfSortDate);
            _tmpSortDate = dao.__dateConverter.fromLong(_tmp_2);
        }

        final String _tmpThumbnailOriginalUrl = _cursorIndexOfThumbnailOriginalUrl != -1 && !cursor.isNull(_cursorIndexOfThumbnailOriginalUrl) ? cursor.getString(_cursorIndexOfThumbnailOriginalUrl) : null;
        final String _tmpThumbnailMediumUrl = _cursorIndexOfThumbnailMediumUrl != -1 && !cursor.isNull(_cursorIndexOfThumbnailMediumUrl) ? cursor.getString(_cursorIndexOfThumbnailMediumUrl) : null;

        final boolean _tmpIsFree;
        // An absent flag column defaults to false. A present one treats any nonzero value as true.
        if (_cursorIndexOfIsFree == -1) {
            _tmpIsFree = false;
        } else {
            final int _tmp_3 = cursor.getInt(_cursorIndexOfIsFree);
            _tmpIsFree = _tmp_3 != 0;
        }

        // These two counts default to 0 when their columns are absent, the same as the other int
        // fields.
        final int _tmpMivenoCounter = _cursorIndexOfMivenoCounter != -1 ? cursor.getInt(_cursorIndexOfMivenoCounter) : 0;
        final int _tmpViewsCount = _cursorIndexOfViewsCount != -1 ? cursor.getInt(_cursorIndexOfViewsCount) : 0;

        final boolean _tmpIsPurchased;
        if (_cursorIndexOfIsPurchased == -1) {
            _tmpIsPurchased = false;
        } else {
            final int _tmp_4 = cursor.getInt(_cursorIndexOfIsPurchased);
            _tmpIsPurchased = _tmp_4 != 0;
        }

        // This uses the same defaulting as the if-else forms above, written as one expression: an
        // absent column gives false, and a present nonzero value gives true.
        final boolean _tmpIsPromoted = _cursorIndexOfIsPromoted != -1 && cursor.getInt(_cursorIndexOfIsPromoted) != 0;
        final boolean _tmpIsFavorite = _cursorIndexOfIsFavorite != -1 && cursor.getInt(_cursorIndexOfIsFavorite) != 0;

        // Crear y devolver el objeto LessonDbEntity
        return new LessonDbEntity(
                _tmpId,
                _tmpTitle,
                _tmpDescription,
                _tmpDurationMinutes,
                _tmpComplexity,
                _tmpTotal,
                _tmpFlexibility,
                _tmpEndurance,
                _tmpConcentration,
                _tmpPower,
                _tmpAgility,
                _tmpBalance,
                _tmpCalories,
                _tmpMusicId,
                _tmpCreatedAt,
                _tmpUpdatedAt,
                _tmpSortDate,
                _tmpThumbnailOriginalUrl,
                _tmpThumbnailMediumUrl,
                _tmpIsFree,
                _tmpMivenoCounter,
                _tmpViewsCount,
                _tmpIsPurchased,
                _tmpIsPromoted,
                _tmpIsFavorite
        );
    }
}
