/*
 * Reads and writes the asana_category table through Room. It offers a batch insert that runs on
 * the calling thread, a suspend read of every row sorted by position, and a suspend delete of
 * every row. The suspend methods hand their work to CoroutinesRoom.execute along with the
 * continuation, and each statement is released once it has run.
 */
package app.asana.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welmetor.yogaclub.data.storage.database.entities.AsanaCategoryDbEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AsanaCategoryDaoImpl implements AsanaCategoryDao {
    public final RoomDatabase __db;

    public final AsanaCategoryInsertionAdapter __insertionAdapter;

    /**
     * A single delete statement, compiled once and reused. Each use pairs acquire with release so
     * that the next deleteAll can take it again.
     */
    public final SharedSQLiteStatement __deleteAllStatement;

    public AsanaCategoryDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapter = new AsanaCategoryInsertionAdapter(__db);
        this.__deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public final String createQuery() {
                return "DELETE FROM asana_category";
            }
        };
    }

    @Override
    public final void insertAll(final List<AsanaCategoryDbEntity> categories) {
        // insertAll blocks its caller, so Room's check here rejects a call made from inside a
        // suspending transaction on this database.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapter.insert(categories);
            // Marks the batch for commit. If any insert throws, this line is skipped and
            // endTransaction in finally rolls back, so a failing list leaves none of its rows
            // written.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final Object getAll(final Continuation<? super List<AsanaCategoryDbEntity>> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM asana_category ORDER BY position", 0);
        // false runs the read outside a transaction, and the cancellation signal lets a cancelled
        // coroutine stop the query.
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new Callable<List<AsanaCategoryDbEntity>>() {
            @Override
            public List<AsanaCategoryDbEntity> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    // Sized from the row count. An empty table yields an empty list, never null.
                    final List<AsanaCategoryDbEntity> _result = new ArrayList<AsanaCategoryDbEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final int _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                        final int _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        _result.add(new AsanaCategoryDbEntity(_tmpId, _tmpName, _tmpPosition));
                    }
                    return _result;
                } finally {
                    // Runs on success and on failure alike, so the cursor is closed and the query
                    // statement goes back to Room even when reading throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteAll(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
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
}
