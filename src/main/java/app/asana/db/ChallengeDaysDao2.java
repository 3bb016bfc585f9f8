/*
 * Reads and writes rows of the challenge_days table as ChallengeDaysDbEntity objects. Each suspend
 * method hands a Callable to CoroutinesRoom.execute, which runs it on Room's executor and resumes
 * the continuation with the result. Reads map cursor columns by name into entities. Writes either
 * run the insert adapter or bind one of the statement helpers inside a transaction. The Flow
 * methods build their callable with CoroutinesRoom.createFlow, which runs it again whenever
 * challenge_days changes. The database, adapter, helpers and DateConverter are created once in the
 * constructor and shared by every call, so each acquired query or statement has to be released
 * after use.
 */
package app.asana.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welmetor.yogaclub.data.storage.database.converters.DateConverter;
import com.welmetor.yogaclub.data.storage.database.entities.ChallengeDaysDbEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class ChallengeDaysDao2 implements ChallengeDaysDao {

    /**
     * Source of every cursor and transaction here. SetAvailableByChallengeCall also reaches the
     * database through this field.
     */
    public final RoomDatabase database;

    /**
     * Writes whole rows for insertAll. The positions bound in its bind method follow the column
     * list in its own INSERT text.
     */
    public final EntityInsertionAdapter<ChallengeDaysDbEntity> insertionAdapter;

    public final SetFinishedByIdQuery setFinishedByIdQuery;

    public final SetAvailableByChallengeAndPositionQuery setAvailableByChallengeAndPositionQuery;

    public final SetFinishedByChallengeQuery setFinishedByChallengeQuery;

    /**
     * Public, and read from outside this class by SetAvailableByChallengeCall, which acquires it,
     * binds it and releases it.
     */
    public final SetAvailableByChallengeQuery setAvailableByChallengeQuery;

    /**
     * Used in this class only by deleteByChallengeId.
     */
    public final ClearFinishedAtByChallengeQuery clearFinishedAtByChallengeQuery;

    public final SetAvailableByPositionQuery setAvailableByPositionQuery;

    /**
     * Converts between the entity's finishedAt value and the long stored in finished_at; the
     * insert adapter and every read share this one instance.
     */
    public final DateConverter converter = new DateConverter();

    public ChallengeDaysDao2(RoomDatabase database) {
        this.database = database;
        // Placeholders 1 to 7 in bind follow the column order in createQuery; reordering one side
        // without the other writes values into the wrong columns.
        this.insertionAdapter = new EntityInsertionAdapter<ChallengeDaysDbEntity>(database) {
            @Override // androidx.room.EntityInsertionAdapter
            public final void bind(SupportSQLiteStatement statement, ChallengeDaysDbEntity value) {
                statement.bindLong(1, value.getId());
                statement.bindLong(2, value.getChallengeId());
                statement.bindLong(3, value.getPosition());
                // Booleans are stored as 1 or 0, and the readers below treat any non-zero value as
                // true.
                statement.bindLong(4, value.getFinished() ? 1L : 0L);
                // A null from the converter is stored as SQL NULL rather than a number; reads pass
                // a NULL column back to converter.fromLong as null.
                Long finishedAtMillis = ChallengeDaysDao2.this.converter.toLong(value.getFinishedAt());
                if (finishedAtMillis == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, finishedAtMillis.longValue());
                }
                statement.bindLong(6, value.getAvailable() ? 1L : 0L);
                String kind = value.getKind();
                // kind may be null on the entity, so it is bound as NULL instead of calling
                // bindString with null.
                if (kind == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, kind);
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public final String createQuery() {
                // OR REPLACE means a row that clashes with an existing one on a unique or primary
                // key replaces it instead of failing the insert.
                return "INSERT OR REPLACE INTO `challenge_days` (`id`,`challenge_id`,`position`,`finished`,`finished_at`,`available`,`kind`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        this.setFinishedByIdQuery = new SetFinishedByIdQuery(database);
        this.setAvailableByChallengeAndPositionQuery = new SetAvailableByChallengeAndPositionQuery(database);
        this.setFinishedByChallengeQuery = new SetFinishedByChallengeQuery(database);
        this.setAvailableByChallengeQuery = new SetAvailableByChallengeQuery(database);
        this.clearFinishedAtByChallengeQuery = new ClearFinishedAtByChallengeQuery(database);
        this.setAvailableByPositionQuery = new SetAvailableByPositionQuery(database);
        new AtomicBoolean(false);
    }

    /**
     * Loads the day with the given id, or null when no row matches. The query, placeholder index 1
     * and the id go to QuerySignals.bindAndCreate, and its result is the cancellation signal
     * passed to CoroutinesRoom.execute.
     */
    @Override
    public Object getById(int id, Continuation<? super ChallengeDaysDbEntity> continuation) {
        // Taken from Room's query pool with one argument slot. The finally block in call returns
        // it, so each call of this method uses it exactly once.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM challenge_days WHERE id = ?", 1);
        final CancellationSignal signal = QuerySignals.bindAndCreate(query, 1, id);
        // The false flag marks this as a plain read that does not need a transaction.
        return androidx.room.CoroutinesRoom.execute(this.database, false, signal, new Callable<ChallengeDaysDbEntity>() {
            @Override // java.util.concurrent.Callable
            public ChallengeDaysDbEntity call() {
                ChallengeDaysDbEntity entity;
                String kind;
                Cursor cursor = ChallengeDaysDao2.this.database.query(query);
                try {
                    // Columns are looked up by name, so SELECT * still maps correctly if the
                    // table's column order differs; a missing column throws instead of being read
                    // from the wrong index.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int challengeIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "challenge_id");
                    int positionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "position");
                    int finishedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "finished");
                    int finishedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "finished_at");
                    int availableColumn = CursorUtil.getColumnIndexOrThrow(cursor, "available");
                    int kindColumn = CursorUtil.getColumnIndexOrThrow(cursor, "kind");
                    // Only the first row is mapped. Any further rows are ignored, and an empty
                    // result gives null.
                    if (cursor.moveToFirst()) {
                        int dayId = cursor.getInt(idColumn);
                        int challengeId = cursor.getInt(challengeIdColumn);
                        int position = cursor.getInt(positionColumn);
                        boolean finished = cursor.getInt(finishedColumn) != 0;
                        // isNull is checked first so an unset finished_at reaches the converter as
                        // null instead of as a number.
                        Long finishedAtMillis = cursor.isNull(finishedAtColumn) ? null : Long.valueOf(cursor.getLong(finishedAtColumn));
                        time.Timestamp finishedAt = ChallengeDaysDao2.this.converter.fromLong(finishedAtMillis);
                        boolean available = cursor.getInt(availableColumn) != 0;
                        if (cursor.isNull(kindColumn)) {
                            kind = null;
                        } else {
                            kind = cursor.getString(kindColumn);
                        }
                        entity = new ChallengeDaysDbEntity(dayId, challengeId, position, finished, finishedAt, available, kind);
                    } else {
                        entity = null;
                    }
                    return entity;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Reads the position column of the day whose id matches. It resumes with null when no row
     * matches or the stored value is NULL.
     */
    @Override
    public Object countByChallengeId(int id, Continuation<? super Integer> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT position FROM challenge_days WHERE id = ?", 1);
        final CancellationSignal signal = QuerySignals.bindAndCreate(query, 1, id);
        return androidx.room.CoroutinesRoom.execute(this.database, false, signal, new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            public Integer call() {
                Integer result = null;
                Cursor cursor = ChallengeDaysDao2.this.database.query(query);
                try {
                    // Column 0 is position, the only selected column.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        result = Integer.valueOf(cursor.getInt(0));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Loads all days of one challenge, ordered by id. An unknown challenge gives an empty list,
     * not null.
     */
    @Override
    public Object getByChallengeId(int challengeId, Continuation<? super List<ChallengeDaysDbEntity>> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM challenge_days WHERE challenge_id = ? ORDER BY id", 1);
        final CancellationSignal signal = QuerySignals.bindAndCreate(query, 1, challengeId);
        return androidx.room.CoroutinesRoom.execute(this.database, false, signal, new Callable<List<ChallengeDaysDbEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<ChallengeDaysDbEntity> call() {
                String kind;
                Cursor cursor = ChallengeDaysDao2.this.database.query(query);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int challengeIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "challenge_id");
                    int positionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "position");
                    int finishedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "finished");
                    int finishedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "finished_at");
                    int availableColumn = CursorUtil.getColumnIndexOrThrow(cursor, "available");
                    int kindColumn = CursorUtil.getColumnIndexOrThrow(cursor, "kind");
                    // Sized from the row count, so adding every row never makes the list grow.
                    ArrayList<ChallengeDaysDbEntity> days = new ArrayList<>(cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row once,
                    // the first row included.
                    while (cursor.moveToNext()) {
                        int dayId = cursor.getInt(idColumn);
                        int dayChallengeId = cursor.getInt(challengeIdColumn);
                        int position = cursor.getInt(positionColumn);
                        boolean finished = cursor.getInt(finishedColumn) != 0;
                        Long finishedAtMillis = cursor.isNull(finishedAtColumn) ? null : Long.valueOf(cursor.getLong(finishedAtColumn));
                        time.Timestamp finishedAt = ChallengeDaysDao2.this.converter.fromLong(finishedAtMillis);
                        boolean available = cursor.getInt(availableColumn) != 0;
                        if (cursor.isNull(kindColumn)) {
                            kind = null;
                        } else {
                            kind = cursor.getString(kindColumn);
                        }
                        days.add(new ChallengeDaysDbEntity(dayId, dayChallengeId, position, finished, finishedAt, available, kind));
                    }
                    return days;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Passes the id to SetFinishedByIdCall and runs that callable through CoroutinesRoom.execute
     * with the transaction flag set.
     */
    @Override
    public Object deleteById(int id, Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new SetFinishedByIdCall(this, id), continuation);
    }

    /**
     * Reads the challenge_id of the day whose id matches. It resumes with null when no row matches
     * or the column is NULL.
     */
    @Override
    public Object getDayCount(int id, Continuation<? super Integer> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT challenge_id FROM challenge_days WHERE id = ?", 1);
        final CancellationSignal signal = QuerySignals.bindAndCreate(query, 1, id);
        return androidx.room.CoroutinesRoom.execute(this.database, false, signal, new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            public Integer call() {
                Integer result = null;
                Cursor cursor = ChallengeDaysDao2.this.database.query(query);
                try {
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        result = Integer.valueOf(cursor.getInt(0));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Wraps queryByChallengeFlow in distinctUntilChanged. When a table change produces a list
     * equal to the last one by equals, nothing is emitted.
     */
    @Override
    public Flow<List<ChallengeDaysDbEntity>> observeByChallengeId(int challengeId) {
        return kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(queryByChallengeFlow(challengeId));
    }

    /**
     * Stores every entity in one transaction. If any insert throws, setTransactionSuccessful is
     * skipped and endTransaction rolls back all rows, so the list is written whole or not at all.
     * An empty list commits nothing.
     */
    @Override
    public Object insertAll(final List<ChallengeDaysDbEntity> list, Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                ChallengeDaysDao2.this.database.beginTransaction();
                try {
                    ChallengeDaysDao2.this.insertionAdapter.insert(list);
                    ChallengeDaysDao2.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ChallengeDaysDao2.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Runs SetAvailableByChallengeCall, which sets available to false on every day of the
     * challenge. No row is removed.
     */
    @Override
    public Object delete(int challengeId, Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new SetAvailableByChallengeCall(this, challengeId), continuation);
    }

    /**
     * Passes its argument to SetAvailableByPositionCall and runs that callable through
     * CoroutinesRoom.execute with the transaction flag set.
     */
    @Override
    public Object deleteByDayId(int challengeId, Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new SetAvailableByPositionCall(this, challengeId), continuation);
    }

    /**
     * Sets finished_at to NULL on every day of the challenge. The rows and their finished flag
     * stay as they were.
     */
    @Override
    public Object deleteByChallengeId(final int challengeId, Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                // The shared statement is acquired before the transaction and released in finally
                // after endTransaction, so it goes back to its helper even if the update throws.
                SupportSQLiteStatement statement = ChallengeDaysDao2.this.clearFinishedAtByChallengeQuery.acquire();
                statement.bindLong(1, challengeId);
                ChallengeDaysDao2.this.database.beginTransaction();
                try {
                    // The count of affected rows that executeUpdateDelete returns is discarded, so
                    // a challenge with no days still completes normally.
                    statement.executeUpdateDelete();
                    ChallengeDaysDao2.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ChallengeDaysDao2.this.database.endTransaction();
                    ChallengeDaysDao2.this.clearFinishedAtByChallengeQuery.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Sets available on the day identified by challenge id and position.
     */
    @Override
    public Object updateStatus(final int challengeId, final int position, final boolean available, Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                SupportSQLiteStatement statement = ChallengeDaysDao2.this.setAvailableByChallengeAndPositionQuery.acquire();
                // Placeholders are bound by index in the order available, challenge id, position,
                // and this must match that statement's placeholder order.
                statement.bindLong(1, available ? 1L : 0L);
                statement.bindLong(2, challengeId);
                statement.bindLong(3, position);
                ChallengeDaysDao2.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    ChallengeDaysDao2.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ChallengeDaysDao2.this.database.endTransaction();
                    ChallengeDaysDao2.this.setAvailableByChallengeAndPositionQuery.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Single-row counterpart of observeByChallengeId: repeated equal results are dropped, and a
     * missing row is emitted as null.
     */
    @Override
    public Flow<ChallengeDaysDbEntity> observeById(int id) {
        return kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(queryByIdFlow(id));
    }

    /**
     * Returns a cold Flow that runs the id query when collected and again each time Room reports a
     * change to challenge_days.
     */
    public Flow<ChallengeDaysDbEntity> queryByIdFlow(int id) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM challenge_days WHERE id = ? ORDER BY id", 1);
        // Bound once here rather than inside call, because every later run reuses this same query
        // object.
        query.bindLong(1, id);
        // Room watches only the tables named in this array, so writes to other tables never
        // trigger a new run.
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"challenge_days"}, new Callable<ChallengeDaysDbEntity>() {
            @Override // java.util.concurrent.Callable
            public ChallengeDaysDbEntity call() {
                ChallengeDaysDbEntity entity;
                String kind;
                Cursor cursor = ChallengeDaysDao2.this.database.query(query);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int challengeIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "challenge_id");
                    int positionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "position");
                    int finishedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "finished");
                    int finishedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "finished_at");
                    int availableColumn = CursorUtil.getColumnIndexOrThrow(cursor, "available");
                    int kindColumn = CursorUtil.getColumnIndexOrThrow(cursor, "kind");
                    if (cursor.moveToFirst()) {
                        int dayId = cursor.getInt(idColumn);
                        int challengeId = cursor.getInt(challengeIdColumn);
                        int position = cursor.getInt(positionColumn);
                        boolean finished = cursor.getInt(finishedColumn) != 0;
                        Long finishedAtMillis = cursor.isNull(finishedAtColumn) ? null : Long.valueOf(cursor.getLong(finishedAtColumn));
                        time.Timestamp finishedAt = ChallengeDaysDao2.this.converter.fromLong(finishedAtMillis);
                        boolean available = cursor.getInt(availableColumn) != 0;
                        if (cursor.isNull(kindColumn)) {
                            kind = null;
                        } else {
                            kind = cursor.getString(kindColumn);
                        }
                        entity = new ChallengeDaysDbEntity(dayId, challengeId, position, finished, finishedAt, available, kind);
                    } else {
                        entity = null;
                    }
                    return entity;
                } finally {
                    cursor.close();
                }
            }

            // The query is run again on every table change, so it is only released with the callable.
            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    /**
     * List counterpart of queryByIdFlow. It emits all days of the challenge ordered by id, or an
     * empty list when there are none, and emits again after each change to challenge_days.
     */
    public Flow<List<ChallengeDaysDbEntity>> queryByChallengeFlow(int challengeId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM challenge_days WHERE challenge_id = ? ORDER BY id", 1);
        query.bindLong(1, challengeId);
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"challenge_days"}, new Callable<List<ChallengeDaysDbEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<ChallengeDaysDbEntity> call() {
                String kind;
                Cursor cursor = ChallengeDaysDao2.this.database.query(query);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int challengeIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "challenge_id");
                    int positionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "position");
                    int finishedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "finished");
                    int finishedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "finished_at");
                    int availableColumn = CursorUtil.getColumnIndexOrThrow(cursor, "available");
                    int kindColumn = CursorUtil.getColumnIndexOrThrow(cursor, "kind");
                    ArrayList<ChallengeDaysDbEntity> days = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int dayId = cursor.getInt(idColumn);
                        int dayChallengeId = cursor.getInt(challengeIdColumn);
                        int position = cursor.getInt(positionColumn);
                        boolean finished = cursor.getInt(finishedColumn) != 0;
                        Long finishedAtMillis = cursor.isNull(finishedAtColumn) ? null : Long.valueOf(cursor.getLong(finishedAtColumn));
                        time.Timestamp finishedAt = ChallengeDaysDao2.this.converter.fromLong(finishedAtMillis);
                        boolean available = cursor.getInt(availableColumn) != 0;
                        if (cursor.isNull(kindColumn)) {
                            kind = null;
                        } else {
                            kind = cursor.getString(kindColumn);
                        }
                        days.add(new ChallengeDaysDbEntity(dayId, dayChallengeId, position, finished, finishedAt, available, kind));
                    }
                    return days;
                } finally {
                    cursor.close();
                }
            }

            // The query is run again on every table change, so it is only released with the callable.
            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    /**
     * Runs SetFinishedByChallengeCall for the challenge through CoroutinesRoom.execute with the
     * transaction flag set.
     */
    @Override
    public Object resetProgress(int challengeId, Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new SetFinishedByChallengeCall(this, challengeId), continuation);
    }
}
