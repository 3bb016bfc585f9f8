/*
 * Gives coroutine-style access to the lesson_type_cross link table, passing each operation as a
 * Callable to CoroutinesRoom.execute along with the caller's Continuation. Reads take a pooled
 * RoomSQLiteQuery, bind its arguments, run it on the shared RoomDatabase, and release it in a
 * finally block after the cursor is closed. Writes open an explicit transaction, run one adapter
 * or prepared statement, mark success and end the transaction, so a thrown exception rolls the
 * change back. getAll joins each link row to the types table to attach the type name.
 */
package app.asana.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welmetor.yogaclub.data.storage.database.entities.LessonTypeCrossDbEntity;

import app.db.entity.LessonsJoinedTypesDbEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class LessonTypeCrossDaoImpl implements LessonTypeCrossDao {
    /**
     * Shared database handle: every adapter and statement below is built on it, and every callback
     * queries and opens transactions through it.
     */
    public final RoomDatabase db;

    /**
     * Both insert and insertAll write through this adapter, so its conflict rule decides what
     * happens to a pair that already exists.
     */
    public final LessonTypeCrossUpsertAdapter upsertAdapter;

    public final LessonTypeCrossInsertAdapter insertAdapter;

    public final LessonTypeCrossUpdateAdapter updateAdapter;

    public final EntityDeletionOrUpdateAdapter<LessonTypeCrossDbEntity> deleteAdapter;

    public final LessonTypeCrossDeleteAllQuery deleteAllQuery;

    public LessonTypeCrossDaoImpl(RoomDatabase AppDatabase) {
        db = AppDatabase;
        upsertAdapter = new LessonTypeCrossUpsertAdapter(AppDatabase);
        insertAdapter = new LessonTypeCrossInsertAdapter(AppDatabase);
        updateAdapter = new LessonTypeCrossUpdateAdapter(AppDatabase);
        // Deletes by the composite key alone. bind puts lessonId in placeholder 1 and typeId in
        // placeholder 2, matching the WHERE order. Other entity fields are ignored, and a pair
        // with no row deletes nothing.
        deleteAdapter = new EntityDeletionOrUpdateAdapter<LessonTypeCrossDbEntity>(AppDatabase) {
            @Override
            public final String createQuery() {
                return "DELETE FROM `lesson_type_cross` WHERE `lesson_id` = ? AND `type_id` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement supportSQLiteStatement, LessonTypeCrossDbEntity lessonTypeCrossDbEntity) {
                supportSQLiteStatement.bindLong(1, lessonTypeCrossDbEntity.lessonId);
                supportSQLiteStatement.bindLong(2, lessonTypeCrossDbEntity.typeId);
            }
        };
        deleteAllQuery = new LessonTypeCrossDeleteAllQuery(AppDatabase);
    }

    // Resolves to true when the table has at least one row, null when the result is missing or NULL.
    @Override
    public final Object isEmpty(Continuation<? super Boolean> continuation) {
        // EXISTS yields one row holding 0 or 1, so the null branches below only apply if that row
        // is absent. LIMIT 1 stops the inner scan at the first row found.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM lesson_type_cross LIMIT 1)", 0);
        // A fresh signal tied to no caller input; CoroutinesRoom uses it to cancel the running
        // query if the coroutine is cancelled.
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
                    // Releasing returns the query object to Room's pool, so it must not be used
                    // afterwards. Doing this in finally keeps the pool from losing entries when
                    // the read throws.
                    roomSQLiteQuery.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object exists(int i, int i2, Continuation<? super Boolean> continuation) {
        // Example: lesson 5 with type 3 resolves to true only if a row with lesson_id 5 and
        // type_id 3 is present, otherwise false.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM lesson_type_cross WHERE lesson_id = ? AND type_id = ?)", 2);
        roomSQLiteQuery.bindLong(1, i);
        // Only placeholder 1 is bound directly. QuerySignals.bindAndCreate receives the query,
        // placeholder index 2 and the type id, and returns the cancellation signal used for this
        // read.
        CancellationSignal cancellationSignal = QuerySignals.bindAndCreate(roomSQLiteQuery, 2, i2);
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
    public final Object getAll(Continuation<? super List<LessonsJoinedTypesDbEntity>> continuation) {
        // An inner join, so a link row whose type_id has no matching types row is left out of the
        // list. With no ORDER BY, row order is whatever SQLite returns.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT m.lesson_id, m.type_id, d.name FROM lesson_type_cross m JOIN types d ON m.type_id = d.id", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(db, false, cancellationSignal, new Callable<List<LessonsJoinedTypesDbEntity>>() {
            @Override
            public final List<LessonsJoinedTypesDbEntity> call() {
                Cursor cursor = db.query(roomSQLiteQuery);
                try {
                    // Sizing the list to the cursor's row count avoids regrowth; an empty table
                    // yields an empty list, never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Columns are read by position in SELECT order: lesson id, type id, then
                        // name. The name stays null when types.name is NULL instead of being read
                        // as a string.
                        LessonsJoinedTypesDbEntity lessonsJoinedTypesDbEntity = new LessonsJoinedTypesDbEntity(cursor.getInt(0), cursor.getInt(1), cursor.isNull(2) ? null : cursor.getString(2));
                        arrayList.add(lessonsJoinedTypesDbEntity);
                    }
                    return arrayList;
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
                // The shared statement is taken before the transaction and handed back after it
                // ends, in finally, so it returns even when the delete throws.
                SupportSQLiteStatement statement = deleteAllQuery.acquire();
                db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    // Reached only when the delete did not throw; without this mark,
                    // endTransaction rolls the delete back.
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
    public final Object insertAll(final List<LessonTypeCrossDbEntity> list, Continuation<? super Unit> continuation) {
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
    public final Object insert(final LessonTypeCrossDbEntity lessonTypeCrossDbEntity, Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public final Unit call() {
                db.beginTransaction();
                try {
                    upsertAdapter.insert(lessonTypeCrossDbEntity);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object delete(final LessonTypeCrossDbEntity lessonTypeCrossDbEntity, Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public final Unit call() {
                db.beginTransaction();
                try {
                    // The entity only supplies its lessonId and typeId for the key match; see the
                    // adapter built in the constructor.
                    deleteAdapter.handle(lessonTypeCrossDbEntity);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }
}
