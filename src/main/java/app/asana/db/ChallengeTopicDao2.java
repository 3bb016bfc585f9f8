/*
 * Room-backed implementation of ChallengeTopicDao for ChallengeTopicDbEntity rows in
 * challenges_topics: every method wraps its work in a Callable and hands it to
 * CoroutinesRoom.execute, which runs it and delivers the result through the Continuation. Writes
 * pass true as the transaction flag and also open their own begin, setTransactionSuccessful,
 * endTransaction block inside the callable. Reads pass false and a CancellationSignal. All calls
 * share one database, and pooled statements and queries are released in finally blocks so they
 * return to their pools even when a call fails.
 */
package app.asana.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welmetor.yogaclub.data.storage.database.entities.ChallengeTopicDbEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ChallengeTopicDao2 implements ChallengeTopicDao {

    /**
     * Database that every callback queries and opens its transactions on.
     */
    public final RoomDatabase database;

    /**
     * Shared by insert and insertAll, so single and bulk inserts follow the same conflict rule
     * defined by TopicInsertAdapter.
     */
    public final TopicInsertAdapter insertAdapter;

    public final TopicInsertAbortAdapter insertAbortAdapter;

    /**
     * Used only by update, through handle, one entity per call.
     */
    public final TopicUpdateAdapter updateAdapter;

    /**
     * Pooled statement reused across deleteAll calls; each acquire must be paired with a release.
     */
    public final TopicDeleteAllQuery deleteAllQuery;

    /**
     * Builds every adapter and statement against the same database, so their statements join the
     * transactions opened in this class.
     */
    public ChallengeTopicDao2(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new TopicInsertAdapter(database);
        this.insertAbortAdapter = new TopicInsertAbortAdapter(database);
        this.updateAdapter = new TopicUpdateAdapter(database);
        this.deleteAllQuery = new TopicDeleteAllQuery(database);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        // True marks this as a write for Room; the callable still begins its own transaction
        // around the statement.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                // Acquired before the transaction begins and released only after it ends, so the
                // pooled statement is never handed back while still in use.
                SupportSQLiteStatement statement = ChallengeTopicDao2.this.deleteAllQuery.acquire();
                ChallengeTopicDao2.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    // Marked successful only after the statement has run; if executeUpdateDelete
                    // throws, endTransaction rolls the change back.
                    ChallengeTopicDao2.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ChallengeTopicDao2.this.database.endTransaction();
                    ChallengeTopicDao2.this.deleteAllQuery.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(final List<ChallengeTopicDbEntity> list, Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                ChallengeTopicDao2.this.database.beginTransaction();
                try {
                    // The whole list goes in one transaction, so a failure on any entity also
                    // undoes the rows this call inserted before it.
                    ChallengeTopicDao2.this.insertAdapter.insert(list);
                    ChallengeTopicDao2.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ChallengeTopicDao2.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAll(Continuation<? super List<ChallengeTopicDbEntity>> continuation) {
        // The inner join drops topics with no challenge_topic_cross row, and GROUP BY collapses a
        // topic linked several times into one row: topic 3 linked to challenges 1 and 2 yields a
        // single (3, name) row. Rows are sorted by name.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT m.id, m.name FROM challenges_topics m JOIN challenge_topic_cross d ON m.id = d.topic_id GROUP BY m.id, m.name ORDER BY m.name", 0);
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<ChallengeTopicDbEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<ChallengeTopicDbEntity> call() {
                String name;
                Cursor cursor = ChallengeTopicDao2.this.database.query(query);
                try {
                    // Sized to the row count so the list never grows while it is filled.
                    ArrayList<ChallengeTopicDbEntity> topics = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(0);
                        // A NULL name column becomes a null name instead of being read as a
                        // string.
                        if (cursor.isNull(1)) {
                            name = null;
                        } else {
                            name = cursor.getString(1);
                        }
                        topics.add(new ChallengeTopicDbEntity(id, name));
                    }
                    return topics;
                } finally {
                    // Runs even if reading a row throws; the query must not be used after release.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object exists(int id, Continuation<? super Boolean> continuation) {
        // SQLite's EXISTS yields one row holding 0 or 1.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM challenges_topics WHERE id = ?)", 1);
        // The signal returned here is the one passed to execute.
        final CancellationSignal signal = QuerySignals.bindAndCreate(query, 1, id);
        return androidx.room.CoroutinesRoom.execute(this.database, false, signal, new Callable<Boolean>() {
            @Override // java.util.concurrent.Callable
            public Boolean call() {
                // Stays null unless a row with a non-null value is read, so the declared Boolean
                // result can be null as well as true or false.
                Boolean exists = null;
                Cursor cursor = ChallengeTopicDao2.this.database.query(query);
                try {
                    if (cursor.moveToFirst()) {
                        Integer value = cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0));
                        if (value != null) {
                            // Any non-zero value counts as true; 0 gives false.
                            exists = Boolean.valueOf(value.intValue() != 0);
                        }
                    }
                    return exists;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final ChallengeTopicDbEntity challengeTopicDbEntity, Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                ChallengeTopicDao2.this.database.beginTransaction();
                try {
                    // The update runs inside the transaction, so if handle throws nothing is
                    // committed.
                    ChallengeTopicDao2.this.updateAdapter.handle(challengeTopicDbEntity);
                    ChallengeTopicDao2.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ChallengeTopicDao2.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final ChallengeTopicDbEntity challengeTopicDbEntity, Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                ChallengeTopicDao2.this.database.beginTransaction();
                try {
                    // Same adapter as insertAll, applied to one entity in its own transaction.
                    ChallengeTopicDao2.this.insertAdapter.insert(challengeTopicDbEntity);
                    ChallengeTopicDao2.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ChallengeTopicDao2.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
