/*
 * Reads and writes the challenge_topic_cross link table, which pairs a challenge id with a topic
 * id, through Room on a RoomDatabase. Each method wraps its SQL in a Callable and hands it to
 * CoroutinesRoom.execute with the caller's Continuation, so the work runs as a suspending call;
 * reads pass false and writes pass true for the transaction flag. Writes use statements built once
 * in the constructor and shared by every call, and each write commits only when
 * setTransactionSuccessful is reached before endTransaction. Reads acquire a pooled
 * RoomSQLiteQuery per call and release it with the cursor when the callable finishes.
 */
package app.asana.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.db.entity.ChallengesJoinedTopicsDbEntity;

import com.welmetor.yogaclub.data.storage.database.entities.ChallengeTopicCrossDbEntity;

import androidx.room.CoroutinesRoom;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ChallengeTopicCrossDaoImpl2 implements ChallengeTopicCrossDao {
    /**
     * The database that every query, adapter and transaction in this class runs against.
     */
    public final RoomDatabase __db;

    /**
     * Binds challengeId to placeholder 1 and topicId to placeholder 2 under INSERT OR REPLACE, so
     * a row that breaks a uniqueness constraint replaces the stored one rather than failing; both
     * insert and insertAll use it.
     */
    public final EntityInsertionAdapter __insertionAdapterOfChallengeTopicCrossDbEntity;

    public final EntityInsertionAdapter __insertionAdapterOfChallengeTopicCrossDbEntity_1;

    /**
     * Runs a DELETE, not an update: it binds both ids of an entity and removes the rows matching
     * that pair, and it serves delete.
     */
    public final EntityDeletionOrUpdateAdapter __updateAdapterOfChallengeTopicCrossDbEntity;

    /**
     * Empties the whole table; every acquire must be paired with a release so the compiled
     * statement can be handed to the next caller.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ChallengeTopicCrossDaoImpl2(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfChallengeTopicCrossDbEntity=new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `challenge_topic_cross` (`challenge_id`,`topic_id`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object item) {
                ChallengeTopicCrossDbEntity entity = (ChallengeTopicCrossDbEntity) item;
                statement.bindLong(1, entity.challengeId);
                statement.bindLong(2, entity.topicId);
            }
        };
        this.__insertionAdapterOfChallengeTopicCrossDbEntity_1=new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `challenge_topic_cross` (`challenge_id`,`topic_id`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object item) {
                ChallengeTopicCrossDbEntity entity = (ChallengeTopicCrossDbEntity) item;
                statement.bindLong(1, entity.challengeId);
                statement.bindLong(2, entity.topicId);
            }
        };
        this.__updateAdapterOfChallengeTopicCrossDbEntity=new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `challenge_topic_cross` WHERE `challenge_id` = ? AND `topic_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object item) {
                ChallengeTopicCrossDbEntity entity = (ChallengeTopicCrossDbEntity) item;
                statement.bindLong(1, entity.challengeId);
                statement.bindLong(2, entity.topicId);
            }
        };
        this.__preparedStmtOfDeleteAll=new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM challenge_topic_cross";
                return query;
            }
        };
    }

    @Override
    public Object isEmpty(final Continuation<? super Boolean> p0) {
        // EXISTS yields a single row holding 1 when the table has any row and 0 when it has none,
        // so the result is true for a non-empty table and false for an empty one.
        final String _sql = "SELECT EXISTS(SELECT * FROM challenge_topic_cross LIMIT 1)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql,0);
        // A fresh signal per call lets Room cancel the running query when the calling coroutine is
        // cancelled.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal
                ,new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try  {
                    final Boolean _result;
                    // The null branches fire only if no row or a NULL value comes back; with
                    // EXISTS the value is 0 or 1, mapped to false or true.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        }
                        else {
                            _tmp =_cursor.getInt(0);
                        }
                        if (_tmp == null) {
                            _result = null;
                        } else {
                            _result = _tmp != 0;
                        }
                    }
                    else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing and releasing sit in finally so they run even when reading throws;
                    // the released query returns to Room's pool and must not be touched
                    // afterwards.
                    _cursor.close();
                    _statement.release();
                }
            }
        }
                ,p0);
    }

    @Override
    public Object exists(final int challengeId, final int topicId, final Continuation<? super Boolean> p2) {
        // Example: exists(3, 7, c) binds 3 to the first placeholder and 7 to the second; if the
        // pair (3, 7) is stored, EXISTS returns 1 and the method yields true, otherwise false.
        final String _sql = "SELECT EXISTS(SELECT 1 FROM challenge_topic_cross WHERE challenge_id = ? AND topic_id = ?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql,2);
        int _argIndex = 1;
        // Placeholder indexes start at 1 and follow the order of challenge_id and topic_id in the
        // WHERE clause.
        _statement.bindLong(_argIndex, challengeId);
        _argIndex = 2;
        // binds the topic id and creates the signal for the query
        final CancellationSignal _cancellationSignal = QuerySignals.bindAndCreate(_statement, _argIndex, topicId);
        return CoroutinesRoom.execute(__db, false, _cancellationSignal
                ,new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try  {
                    final Boolean _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        }
                        else {
                            _tmp =_cursor.getInt(0);
                        }
                        if (_tmp == null) {
                            _result = null;
                        } else {
                            _result = _tmp != 0;
                        }
                    }
                    else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }
                ,p2);
    }

    @Override
    public Object getAll(final Continuation<? super List<ChallengesJoinedTopicsDbEntity>> p0) {
        // Inner JOIN: a link row whose topic_id has no matching id in challenges_topics is left
        // out, and a topic linked to several challenges appears once per link row.
        final String _sql = "SELECT m.challenge_id, m.topic_id, d.name FROM challenge_topic_cross m JOIN challenges_topics d ON m.topic_id = d.id ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql,0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal
                ,new Callable<List<ChallengesJoinedTopicsDbEntity>>() {
            @Override
            public List<ChallengesJoinedTopicsDbEntity> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try  {
                    // Capacity comes from the row count so the list need not grow; an empty table
                    // gives an empty list, never null.
                    ArrayList<ChallengesJoinedTopicsDbEntity> _result = new ArrayList<ChallengesJoinedTopicsDbEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ChallengesJoinedTopicsDbEntity _item;
                        final int _tmpChallengeId;
                        _tmpChallengeId = _cursor.getInt(0);
                        final int _tmpTopicId;
                        _tmpTopicId = _cursor.getInt(1);
                        final String _tmpTopicName;
                        // A NULL name is kept as null in the entity rather than read through
                        // getString.
                        if (_cursor.isNull(2)) {
                            _tmpTopicName = null;
                        }
                        else {
                            _tmpTopicName = _cursor.getString(2);
                        }
                        _item = new ChallengesJoinedTopicsDbEntity(_tmpChallengeId,_tmpTopicId,_tmpTopicName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }
                ,p0);
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> p2) {
        // Passing true sends this write down Room's transaction path; the explicit transaction
        // below makes the delete all-or-nothing.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // Released after the transaction ends, even on failure, so the shared
                    // statement is free for the next deleteAll.
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }
                ,p2);
    }

    @Override
    public Object insertAll(final List<ChallengeTopicCrossDbEntity> p0,
            final Continuation<? super Unit> p1) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // One transaction spans every element of p0: if any insert throws,
                // setTransactionSuccessful is skipped and endTransaction rolls back all rows; an
                // empty list commits without writing anything.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfChallengeTopicCrossDbEntity.insert(p0);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }
                ,p1);
    }

    @Override
    public Object insert(final ChallengeTopicCrossDbEntity p0,
            final Continuation<? super Unit> p1) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Uses the same REPLACE adapter as insertAll, so inserting a pair that
                    // conflicts with a stored row replaces that row.
                    __insertionAdapterOfChallengeTopicCrossDbEntity.insert(p0);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }
                ,p1);
    }

    @Override
    public Object delete(final ChallengeTopicCrossDbEntity p0,
            final Continuation<? super Unit> p1) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Deletes rows whose challenge_id and topic_id both equal the entity's; if
                    // none match, nothing changes and the transaction still commits.
                    __updateAdapterOfChallengeTopicCrossDbEntity.handle(p0);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }
                ,p1);
    }
}
