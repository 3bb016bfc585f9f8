/*
 * Room data access for the `topics` table of (id, name) rows and for the lessons linked to them,
 * run as suspend calls through CoroutinesRoom.execute. Each read acquires its own RoomSQLiteQuery
 * and binds arguments through QuerySignals. It then closes the cursor and releases the query in a
 * finally block; isEmpty and exists share readBoolean for this. Writes pass true as the write flag
 * and also open their own transaction, which commits only after the adapter or shared statement
 * succeeds, so an exception rolls the whole write back. The adapters and the delete-all statement
 * are built once in the constructor and reused for every call.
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

import com.welmetor.yogaclub.data.storage.database.entities.LessonTopicDbEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class LessonTopicDaoImpl implements LessonTopicDao {
    /**
     * The database that every read queries and every write opens a transaction on; all the
     * adapters below are built against it.
     */
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<LessonTopicDbEntity> __insertAdapter;

    public final EntityDeletionOrUpdateAdapter<LessonTopicDbEntity> __updateAdapter;

    public final EntityDeletionOrUpdateAdapter<LessonTopicDbEntity> __deleteAdapter;

    public final SharedSQLiteStatement __deleteAllStatement;

    public LessonTopicDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // An id that already exists replaces the stored row instead of failing, so inserting the
        // same topics twice still leaves one row per id. A null name is bound as SQL NULL.
        this.__insertAdapter = new EntityInsertionAdapter<LessonTopicDbEntity>(__db) {
            @Override
            public final String createQuery() {
                return "INSERT OR REPLACE INTO `topics` (`id`,`name`) VALUES (?,?)";
            }

            @Override
            public final void bind(final SupportSQLiteStatement statement, final LessonTopicDbEntity entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
            }
        };
        this.__updateAdapter = new EntityDeletionOrUpdateAdapter<LessonTopicDbEntity>(__db) {
            @Override
            public final String createQuery() {
                // The id is bound to both the SET and the WHERE placeholder, so the row is found
                // by the entity's id and keeps that id; only name really changes. OR ABORT makes a
                // constraint failure throw, which rolls back the surrounding transaction.
                return "UPDATE OR ABORT `topics` SET `id` = ?,`name` = ? WHERE `id` = ?";
            }

            @Override
            public final void bind(final SupportSQLiteStatement statement, final LessonTopicDbEntity entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                statement.bindLong(3, entity.getId());
            }
        };
        this.__deleteAdapter = new EntityDeletionOrUpdateAdapter<LessonTopicDbEntity>(__db) {
            @Override
            public final String createQuery() {
                // Only the id is bound, so the name of the entity passed in plays no part in which
                // row goes.
                return "DELETE FROM `topics` WHERE `id` = ?";
            }

            @Override
            public final void bind(final SupportSQLiteStatement statement, final LessonTopicDbEntity entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        // A shared statement: deleteAll acquires it and hands it back with release, so one
        // statement object serves every call.
        this.__deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public final String createQuery() {
                return "DELETE FROM topics";
            }
        };
    }

    @Override
    public final Object getByLessonId(final int lessonId, final Continuation<? super List<LessonTopicDbEntity>> continuation) {
        // Topics are reached through the lesson_topic_cross link table, so a lesson with no links
        // gives an empty list. Sorting is ascending by name, and SQLite puts NULL names first.
        // Example: lesson 7 linked to topic 3 "Breath" and topic 5 "Arms" gives [(5, Arms), (3,
        // Breath)].
        final String _sql = "SELECT d.id, d.name FROM lesson_topic_cross m JOIN topics d ON m.topic_id = d.id WHERE m.lesson_id = ? ORDER BY d.name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Binds lessonId to the single placeholder, index 1, and creates the signal that is handed
        // to execute.
        final CancellationSignal _cancellationSignal = QuerySignals.bindAndCreate(_statement, 1, lessonId);
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LessonTopicDbEntity>>() {
            @Override
            public List<LessonTopicDbEntity> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final List<LessonTopicDbEntity> _result = new ArrayList<LessonTopicDbEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Columns are read by position, in the SELECT's order: d.id first, then
                        // d.name.
                        final int _tmpId = _cursor.getInt(0);
                        final String _tmpName = _cursor.isNull(1) ? null : _cursor.getString(1);
                        _result.add(new LessonTopicDbEntity(_tmpId, _tmpName));
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the query goes back to Room, both on success and
                    // on an exception.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object insertAll(final List<LessonTopicDbEntity> topics, final Continuation<? super Unit> continuation) {
        // With the explicit transaction below, the batch is all or nothing: if one row fails, none
        // of the list stays inserted. An empty list commits without changing anything.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertAdapter.insert(topics);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Resolves to true when the table has at least one row, null when the result is missing or NULL.
    @Override
    public final Object isEmpty(final Continuation<? super Boolean> continuation) {
        // This query has no placeholders, so nothing is bound and a fresh CancellationSignal is
        // created directly.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM topics LIMIT 1)", 0);
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return readBoolean(__db, _statement);
            }
        }, continuation);
    }

    @Override
    public final Object deleteAll(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired before the transaction and released in finally after it ends, so the
                // shared statement goes back even when the delete throws.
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

    @Override
    public final Object exists(final int id, final Continuation<? super Boolean> continuation) {
        // Example: if a row with id 4 exists, EXISTS yields 1 and readBoolean returns true; for a
        // missing id it yields 0 and the result is false.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM topics WHERE id = ?)", 1);
        final CancellationSignal _cancellationSignal = QuerySignals.bindAndCreate(_statement, 1, id);
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return readBoolean(__db, _statement);
            }
        }, continuation);
    }

    @Override
    public final Object update(final LessonTopicDbEntity topic, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle binds the entity and runs the UPDATE; a topic whose id matches no row
                    // changes nothing and doesn't throw.
                    __updateAdapter.handle(topic);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object delete(final LessonTopicDbEntity topic, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // The row is matched by id alone, so a missing id deletes nothing.
                    __deleteAdapter.handle(topic);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Reads the single 0/1 column of an EXISTS query; null when there is no row or the value is NULL.
    static Boolean readBoolean(final RoomDatabase db, final RoomSQLiteQuery statement) {
        final Cursor _cursor = db.query(statement);
        try {
            if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                return _cursor.getInt(0) != 0;
            }
            return null;
        } finally {
            _cursor.close();
            // The query passed in is released here, so a caller must not use that statement after
            // this returns.
            statement.release();
        }
    }
}
