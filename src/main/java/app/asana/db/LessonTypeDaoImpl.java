/*
 * Gives coroutine-style reads and writes for the types table, each passed as a Callable to
 * CoroutinesRoom.execute with the caller's Continuation. Reads take a pooled RoomSQLiteQuery, run
 * it on the shared RoomDatabase and release it after closing the cursor. Writes wrap one adapter
 * call or prepared statement in an explicit transaction that commits only when no exception
 * escapes. Delete and exists match rows by the id column alone.
 */
package app.asana.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welmetor.yogaclub.data.storage.database.entities.LessonTypeDbEntity;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class LessonTypeDaoImpl implements LessonTypeDao {
    public final RoomDatabase db;

    /**
     * Writes for insertAll go through this adapter, so its conflict rule decides what happens to
     * an id already in the table.
     */
    public final LessonTypeUpsertAdapter upsertAdapter;

    public final LessonTypeInsertAdapter insertAdapter;

    public final LessonTypeUpdateAdapter updateAdapter;

    public final EntityDeletionOrUpdateAdapter<LessonTypeDbEntity> deleteAdapter;

    public final LessonTypeDeleteAllQuery deleteAllQuery;

    public LessonTypeDaoImpl(RoomDatabase AppDatabase) {
        db = AppDatabase;
        upsertAdapter = new LessonTypeUpsertAdapter(AppDatabase);
        insertAdapter = new LessonTypeInsertAdapter(AppDatabase);
        updateAdapter = new LessonTypeUpdateAdapter(AppDatabase);
        // Deletes by id alone: bind puts the entity's id in the single placeholder, so other
        // fields are ignored, and an id with no row deletes nothing.
        deleteAdapter = new EntityDeletionOrUpdateAdapter<LessonTypeDbEntity>(AppDatabase) {
            @Override
            public final String createQuery() {
                return "DELETE FROM `types` WHERE `id` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement supportSQLiteStatement, LessonTypeDbEntity lessonTypeDbEntity) {
                supportSQLiteStatement.bindLong(1, lessonTypeDbEntity.id);
            }
        };
        deleteAllQuery = new LessonTypeDeleteAllQuery(AppDatabase);
    }

    // Resolves to true when the table has at least one row, null when the result is missing or NULL.
    @Override
    public final Object isEmpty(Continuation<? super Boolean> continuation) {
        // EXISTS returns one row holding 0 or 1, so a null result only arises when that row is
        // missing. LIMIT 1 ends the inner scan after the first row.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM types LIMIT 1)", 0);
        // A fresh signal tied to no caller input; CoroutinesRoom uses it to cancel the running
        // query when the coroutine is cancelled.
        CancellationSignal cancellationSignal = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(db, false, cancellationSignal, new Callable<Boolean>() {
            @Override
            public final Boolean call() {
                Cursor cursor = db.query(roomSQLiteQuery);
                try {
                    Boolean valueOf;
                    if (cursor.moveToFirst()) {
                        Integer value = cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0));
                        valueOf = value == null ? null : Boolean.valueOf(value != 0);
                    } else {
                        valueOf = null;
                    }
                    return valueOf;
                } finally {
                    cursor.close();
                    // Release hands the query back to Room's pool; doing it in finally keeps the
                    // pool intact when the read throws, and the query must not be used afterwards.
                    roomSQLiteQuery.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object exists(int i, Continuation<? super Boolean> continuation) {
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM types WHERE id = ?)", 1);
        // QuerySignals.bindAndCreate receives the query, placeholder index 1 and the id, and
        // returns the cancellation signal for this read. Example: id 7 resolves to true only if a
        // types row has id 7.
        CancellationSignal cancellationSignal = QuerySignals.bindAndCreate(roomSQLiteQuery, 1, i);
        return androidx.room.CoroutinesRoom.execute(db, false, cancellationSignal, new Callable<Boolean>() {
            @Override
            public final Boolean call() {
                Cursor cursor = db.query(roomSQLiteQuery);
                try {
                    Boolean valueOf;
                    if (cursor.moveToFirst()) {
                        Integer value = cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0));
                        valueOf = value == null ? null : Boolean.valueOf(value != 0);
                    } else {
                        valueOf = null;
                    }
                    return valueOf;
                } finally {
                    cursor.close();
                    roomSQLiteQuery.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        // Passing true makes CoroutinesRoom run the callable inside a transaction; the explicit
        // begin below nests within it.
        return androidx.room.CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public final Unit call() {
                // The shared statement is taken before the transaction and returned after it ends,
                // in finally, so it goes back even if the delete throws.
                SupportSQLiteStatement statement = deleteAllQuery.acquire();
                db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    // Only reached when the delete succeeded; without this mark, endTransaction
                    // rolls the delete back.
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    deleteAllQuery.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object insertAll(final List<LessonTypeDbEntity> list, Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public final Unit call() {
                db.beginTransaction();
                try {
                    // The whole list is written in one transaction, so a failure on any element
                    // discards the rows already written by this call.
                    upsertAdapter.insert(list);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object update(final LessonTypeDbEntity lessonTypeDbEntity, Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public final Unit call() {
                db.beginTransaction();
                try {
                    // updateAdapter decides which row is matched and which columns change; the
                    // transaction ensures a failure leaves the row as it was.
                    updateAdapter.handle(lessonTypeDbEntity);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object delete(final LessonTypeDbEntity lessonTypeDbEntity, Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public final Unit call() {
                db.beginTransaction();
                try {
                    deleteAdapter.handle(lessonTypeDbEntity);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }
}
