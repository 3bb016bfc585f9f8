/*
 * Room data access for the lesson_topic_cross table, whose rows pair a lesson id with a topic id.
 * Every method wraps its SQL in a Callable that CoroutinesRoom.execute runs for a suspending
 * caller, resuming the given Continuation with the result. The write adapters and the shared
 * delete-all statement are built once in the constructor and reused on every call. Each write runs
 * between beginTransaction and endTransaction, so a failure rolls it back. Reads acquire a fresh
 * RoomSQLiteQuery per call and bind its arguments; getAll joins the topics table to add each
 * topic's name and releases its query once the cursor is closed.
 */
package app.asana.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welmetor.yogaclub.data.storage.database.entities.LessonTopicCrossDbEntity;

import app.db.entity.LessonsJoinedTopicsDbEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class LessonTopicCrossDaoImpl implements LessonTopicCrossDao {
    /**
     * The database every adapter, shared statement and query here is bound to; each write also
     * opens its transaction on it.
     */
    public final RoomDatabase __db;

    /**
     * Writes with INSERT OR REPLACE, so a row that conflicts with an existing one replaces it
     * instead of failing; both insert and insertAll go through this adapter.
     */
    public final EntityInsertionAdapter<LessonTopicCrossDbEntity> __upsertAdapter;

    public final EntityInsertionAdapter<LessonTopicCrossDbEntity> __insertAdapter;

    public final EntityDeletionOrUpdateAdapter<LessonTopicCrossDbEntity> __deleteAdapter;

    /**
     * One compiled DELETE reused across deleteAll calls; each use must pair acquire with release,
     * as deleteAll does in its finally block.
     */
    public final SharedSQLiteStatement __deleteAllStatement;

    public LessonTopicCrossDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__upsertAdapter = new EntityInsertionAdapter<LessonTopicCrossDbEntity>(__db) {
            @Override
            public final String createQuery() {
                return "INSERT OR REPLACE INTO `lesson_topic_cross` (`lesson_id`,`topic_id`) VALUES (?,?)";
            }

            @Override
            public final void bind(final SupportSQLiteStatement statement, final LessonTopicCrossDbEntity entity) {
                // Indexes 1 and 2 follow the column order of the statement above: lesson id first,
                // then topic id.
                statement.bindLong(1, entity.getLessonId());
                statement.bindLong(2, entity.getTopicId());
            }
        };
        this.__insertAdapter = new EntityInsertionAdapter<LessonTopicCrossDbEntity>(__db) {
            @Override
            public final String createQuery() {
                return "INSERT OR ABORT INTO `lesson_topic_cross` (`lesson_id`,`topic_id`) VALUES (?,?)";
            }

            @Override
            public final void bind(final SupportSQLiteStatement statement, final LessonTopicCrossDbEntity entity) {
                statement.bindLong(1, entity.getLessonId());
                statement.bindLong(2, entity.getTopicId());
            }
        };
        this.__deleteAdapter = new EntityDeletionOrUpdateAdapter<LessonTopicCrossDbEntity>(__db) {
            @Override
            public final String createQuery() {
                return "DELETE FROM `lesson_topic_cross` WHERE `lesson_id` = ? AND `topic_id` = ?";
            }

            @Override
            public final void bind(final SupportSQLiteStatement statement, final LessonTopicCrossDbEntity entity) {
                // Both ids are bound, so only the row holding exactly that pair is deleted; a pair
                // with no row deletes nothing.
                statement.bindLong(1, entity.getLessonId());
                statement.bindLong(2, entity.getTopicId());
            }
        };
        this.__deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public final String createQuery() {
                return "DELETE FROM lesson_topic_cross";
            }
        };
    }

    // Resolves to true when the table has at least one row, null when the result is missing or NULL.
    @Override
    public final Object isEmpty(final Continuation<? super Boolean> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM lesson_topic_cross LIMIT 1)", 0);
        // The false flag runs this read without a transaction.
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return LessonTopicDaoImpl.readBoolean(__db, _statement);
            }
        }, continuation);
    }

    @Override
    public final Object deleteAll(final Continuation<? super Unit> continuation) {
        // true marks a write for Room's transaction dispatcher; the block still opens its own
        // transaction around the statement.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __deleteAllStatement.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    // Marked successful only after the delete returns; if it throws,
                    // endTransaction rolls the delete back.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // Released after the transaction ends, inside the finally, so the shared
                    // statement is handed back even when the delete throws.
                    __deleteAllStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public final Object getAll(final Continuation<? super List<LessonsJoinedTopicsDbEntity>> continuation) {
        // An inner join: a cross row whose topic_id matches no topics row is left out of the
        // result, and a topic whose name is NULL gives a null name.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT m.lesson_id, m.topic_id, d.name FROM lesson_topic_cross m JOIN topics d ON m.topic_id = d.id", 0);
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new Callable<List<LessonsJoinedTopicsDbEntity>>() {
            @Override
            public List<LessonsJoinedTopicsDbEntity> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Sized by the cursor's row count; an empty table gives an empty list, not
                    // null.
                    final List<LessonsJoinedTopicsDbEntity> _result = new ArrayList<LessonsJoinedTopicsDbEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Columns are read by their position in the SELECT: 0 is lesson_id, 1 is
                        // topic_id, 2 is name.
                        _result.add(new LessonsJoinedTopicsDbEntity(_cursor.getInt(0), _cursor.getInt(1), _cursor.isNull(2) ? null : _cursor.getString(2)));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // The query was acquired for this one call, so it is released once the cursor
                    // is closed.
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object exists(final int lessonId, final int topicId, final Continuation<? super Boolean> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM lesson_topic_cross WHERE lesson_id = ? AND topic_id = ?)", 2);
        // Only the lesson id is bound here; the topic id, with its index 2, goes to
        // QuerySignals.bindAndCreate, and the query runs with the signal that call returns.
        _statement.bindLong(1, lessonId);
        final CancellationSignal _cancellationSignal = QuerySignals.bindAndCreate(_statement, 2, topicId);
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return LessonTopicDaoImpl.readBoolean(__db, _statement);
            }
        }, continuation);
    }

    @Override
    public final Object insertAll(final List<LessonTopicCrossDbEntity> items, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // All items go in one transaction: if one insert throws, endTransaction rolls
                    // back the ones before it; an empty list writes nothing.
                    __upsertAdapter.insert(items);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object insert(final LessonTopicCrossDbEntity item, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __upsertAdapter.insert(item);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object delete(final LessonTopicCrossDbEntity item, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __deleteAdapter.handle(item);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }
}
