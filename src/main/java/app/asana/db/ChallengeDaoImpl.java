/*
 * Reads and writes rows of the challenges table through Room. Each method that takes a
 * Continuation wraps its SQL in a Callable and hands it to CoroutinesRoom.execute, which runs it
 * away from the calling coroutine and resumes that coroutine with the result. getAllNow and
 * getAllList run the same kind of query directly on the calling thread. Read methods acquire a
 * pooled RoomSQLiteQuery, bind any arguments, open a cursor and map each row column by column into
 * a ChallengeDbEntity; a finally block then closes the cursor and releases the query. Write
 * methods run inside a database transaction that is marked successful only after the statement
 * returns, so a thrown exception ends it without committing. observeInProgress and observeAll
 * return a Flow that re-runs its query whenever Room reports a change to the challenges table.
 */
package app.asana.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.db.entity.SearchChallengeDbEntity;
import com.welmetor.yogaclub.data.storage.database.entities.ChallengeDbEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ChallengeDao against one RoomDatabase. The write helpers are built once in the
 * constructor and shared by every call on this instance.
 */
public final class ChallengeDaoImpl implements ChallengeDao {
    /**
     * Acquired and released around each deleteAll call, so the compiled statement can be reused by
     * later calls.
     */
    public final ChallengeDeleteAllQuery clearStatement;
    /**
     * Every query, cursor and transaction in this class goes through this database, and the
     * coroutine calls use it to pick their executor.
     */
    public final RoomDatabase database;
    /**
     * Matches rows by id alone, so delete removes the stored row whose id equals the entity's id,
     * whatever its other fields hold.
     */
    public final EntityDeletionOrUpdateAdapter<ChallengeDbEntity> deleteAdapter;
    public final ChallengeInsertAdapter insertAdapter;
    public final ChallengeUpdateAdapter updateAdapter;

    public ChallengeDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new ChallengeInsertAdapter(database);
        // Built inline rather than as a named class. createQuery supplies the SQL, and bind fills
        // its single placeholder.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ChallengeDbEntity>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `challenges` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ChallengeDbEntity entity) {
                // Placeholder positions start at 1 in SQLite statements, so position 1 is the only
                // "?" in the DELETE above.
                statement.bindLong(1, entity.getId());
            }
        };
        this.updateAdapter = new ChallengeUpdateAdapter(database);
        this.clearStatement = new ChallengeDeleteAllQuery(database);
    }

    /**
     * Completes with true when the table has no rows and false when it has at least one. LIMIT 1
     * lets the inner SELECT stop at the first row found.
     */
    @Override
    public Object isEmpty(Continuation<? super Boolean> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT NOT EXISTS(SELECT * FROM challenges LIMIT 1)", 0);
        // The false argument tells CoroutinesRoom.execute not to wrap the read in a transaction.
        // The fresh CancellationSignal lets the running query be cancelled if the coroutine is
        // cancelled.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                Cursor query = ChallengeDaoImpl.this.database.query(acquire);
                try {
                    Boolean bool = null;
                    // NOT EXISTS always yields exactly one row, so the null paths here only guard
                    // against an empty or null result.
                    if (query.moveToFirst()) {
                        Integer valueOf = query.isNull(0) ? null : Integer.valueOf(query.getInt(0));
                        if (valueOf != null) {
                            // SQLite has no boolean type and returns 1 or 0, so a nonzero integer
                            // maps to true.
                            bool = Boolean.valueOf(valueOf.intValue() != 0);
                        }
                    }
                    return bool;
                } finally {
                    // Closing the cursor before releasing the query matters, because release
                    // returns the query object to Room's shared pool for reuse.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    /**
     * Completes with challenges whose daysCompletedCount is 0 or exactly daysCount*7, with free
     * ones first. For example, with daysCount 2, rows with 0 or 14 completed are returned, and a
     * row with 5 completed is not.
     */
    @Override
    public Object getAll(Continuation<? super List<ChallengeDbEntity>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT m.* FROM challenges m WHERE daysCompletedCount == 0 OR daysCompletedCount == daysCount*7 ORDER BY is_free DESC", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<ChallengeDbEntity>>() {
            @Override
            public List<ChallengeDbEntity> call() throws Exception {
                Cursor query = ChallengeDaoImpl.this.database.query(acquire);
                try {
                    // getColumnIndexOrThrow fails at once if the result lacks a column, instead of
                    // reading a wrong index later.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "calories");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "is_free");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "daysCount");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "daysCompletedCount");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "finishedCount");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "finishedAt");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "imageUrl");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "rewardUrl");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "last_lesson_finished_at");
                    // getCount gives the exact row total, so the list is sized once and never
                    // grows while rows are added.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        int i = query.getInt(columnIndexOrThrow);
                        // Nullable text columns are checked with isNull first. Integer columns
                        // without that check read NULL as 0 through getInt.
                        String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        int i2 = query.getInt(columnIndexOrThrow3);
                        // is_free is stored as an integer, and any nonzero value counts as free.
                        boolean z = query.getInt(columnIndexOrThrow4) != 0;
                        int i3 = query.getInt(columnIndexOrThrow5);
                        int i4 = query.getInt(columnIndexOrThrow6);
                        // finishedCount stays null when the column is NULL, instead of becoming 0
                        // as the plain int columns above do.
                        Integer valueOf = query.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow7));
                        String string2 = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                        String string3 = query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9);
                        String string4 = query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10);
                        String string5 = query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11);
                        arrayList.add(new ChallengeDbEntity(i, string, i2, z, i3, i4, valueOf, string2, string3, string4, string5));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    /**
     * Despite the method name, the result is the distinct daysCount values in ascending order, not
     * challenge ids. For example, rows with daysCount 7, 14 and 7 give [7, 14].
     */
    @Override
    public Object getAllIds(Continuation<? super List<Integer>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT DISTINCT m.daysCount FROM challenges m ORDER BY m.daysCount ASC", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<Integer>>() {
            @Override
            public List<Integer> call() throws Exception {
                Cursor query = ChallengeDaoImpl.this.database.query(acquire);
                try {
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // Only one column is selected, so it is read by position 0. A NULL
                        // daysCount becomes a null element in the list.
                        arrayList.add(query.isNull(0) ? null : Integer.valueOf(query.getInt(0)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    /**
     * Completes with the challenge whose id is i, or with null when no row matches.
     */
    @Override
    public Object getById(int i, Continuation<? super ChallengeDbEntity> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM challenges WHERE id = ? LIMIT 1", 1);
        // The id is passed along with the query to QuerySignals.bindAndCreate, and the signal it
        // returns is the one handed to execute below.
        CancellationSignal cancellationSignal = QuerySignals.bindAndCreate(acquire, 1, i);
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<ChallengeDbEntity>() {
            @Override
            public ChallengeDbEntity call() throws Exception {
                Cursor query = ChallengeDaoImpl.this.database.query(acquire);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "calories");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "is_free");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "daysCount");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "daysCompletedCount");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "finishedCount");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "finishedAt");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "imageUrl");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "rewardUrl");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "last_lesson_finished_at");
                    ChallengeDbEntity challengeDbEntity = null;
                    // LIMIT 1 means at most one row exists, so moveToFirst either finds it or
                    // leaves the result null.
                    if (query.moveToFirst()) {
                        int i2 = query.getInt(columnIndexOrThrow);
                        String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        int i3 = query.getInt(columnIndexOrThrow3);
                        boolean z = query.getInt(columnIndexOrThrow4) != 0;
                        int i4 = query.getInt(columnIndexOrThrow5);
                        // The same column mapping as in getAll, written inline into one
                        // constructor call. Argument order must match ChallengeDbEntity's
                        // constructor: id, title, calories, is_free, daysCount,
                        // daysCompletedCount, finishedCount, finishedAt, imageUrl, rewardUrl,
                        // last_lesson_finished_at.
                        challengeDbEntity = new ChallengeDbEntity(i2, string, i3, z, i4, query.getInt(columnIndexOrThrow6), query.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow7)), query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8), query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9), query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10), query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11));
                    }
                    return challengeDbEntity;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    /**
     * num narrows the join to one topic_id and num2 to one daysCount. Both are written into the
     * SQL as decimal text, not bound as arguments, which is possible because they are Integers.
     */
    @Override
    public Object getByRange(Integer num, Integer num2, Continuation<? super List<ChallengeDbEntity>> continuation) {
        // The topic and day-count filters are only added when given.
        String query = "SELECT m.* FROM challenges m JOIN challenge_topic_cross d2 ON m.id = d2.challenge_id ";
        // The topic test goes into the JOIN condition, so only link rows for that topic take part.
        // Because this is an inner join, a challenge with no topic link never appears, even when
        // both filters are null.
        if (num != null) {
            query = "SELECT m.* FROM challenges m JOIN challenge_topic_cross d2 ON m.id = d2.challenge_id AND d2.topic_id = "
                    + num + " ";
        }
        // Each piece ends with a space so the next one can be appended directly. With num 3 and
        // num2 14, the result is "... ON m.id = d2.challenge_id AND d2.topic_id = 3 AND
        // m.daysCount = 14 GROUP BY m.id ORDER BY title ASC, daysCount ASC ". When num is null,
        // the daysCount test joins the ON clause in the same way.
        String sql = (num2 != null ? query + "AND m.daysCount = " + num2 + " " : query)
                + "GROUP BY m.id ORDER BY title ASC, daysCount ASC ";
        // searchQuery reads the rows with readEntity, which accepts any column layout, because
        // this SQL is not checked against the entity at build time.
        return searchQuery(new SimpleSQLiteQuery(sql), continuation);
    }

    /**
     * Blocking read of challenges that have started but are not counted as complete, most recently
     * active first. It uses the same SQL as observeInProgress.
     */
    @Override
    public List<ChallengeDbEntity> getAllNow() {
        // SQLite divides integers with truncation. With daysCount 3, a row with 10 completed gives
        // 10/7 = 1, which differs from 3, so it is included. A row with 21 completed gives 3, so
        // it is excluded.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM challenges WHERE daysCompletedCount > 0 AND daysCount != daysCompletedCount/7 ORDER BY last_lesson_finished_at DESC", 0);
        // Room throws here if the calling thread is inside a suspending transaction, where a
        // blocking query on this thread could deadlock against that transaction.
        this.database.assertNotSuspendingTransaction();
        Cursor query = this.database.query(acquire);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "calories");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "is_free");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "daysCount");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "daysCompletedCount");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "finishedCount");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "finishedAt");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "imageUrl");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "rewardUrl");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "last_lesson_finished_at");
            ArrayList<ChallengeDbEntity> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                int i = query.getInt(columnIndexOrThrow);
                String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                int i2 = query.getInt(columnIndexOrThrow3);
                boolean z = query.getInt(columnIndexOrThrow4) != 0;
                int i3 = query.getInt(columnIndexOrThrow5);
                int i4 = query.getInt(columnIndexOrThrow6);
                Integer valueOf = query.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow7));
                String string2 = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                String string3 = query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9);
                String string4 = query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10);
                String string5 = query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11);
                arrayList.add(new ChallengeDbEntity(i, string, i2, z, i3, i4, valueOf, string2, string3, string4, string5));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Completes with one summary per distinct title whose text matches str under LIKE. str is used
     * as the whole pattern, so any % or _ wildcards must already be in it.
     */
    @Override
    public Object searchSummaries(String str, Continuation<? super List<SearchChallengeDbEntity>> continuation) {
        // In SQLite, when MIN is the only aggregate, the bare m.daysCount is taken from the row
        // that holds the smallest id. For titles "A" with ids 5 (daysCount 14) and 2 (daysCount
        // 7), the summary is (2, "A", 7).
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT MIN(m.id) id, m.title, m.daysCount FROM challenges m WHERE (m.title LIKE ?) GROUP BY m.title ORDER BY m.daysCount", 1);
        // A null str binds SQL NULL, and LIKE NULL is never true, so the result is then an empty
        // list.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<SearchChallengeDbEntity>>() {
            @Override
            public List<SearchChallengeDbEntity> call() throws Exception {
                Cursor query = ChallengeDaoImpl.this.database.query(acquire);
                try {
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // Columns are read by position in the SELECT order: id, title, daysCount.
                        arrayList.add(new SearchChallengeDbEntity(query.getInt(0), query.isNull(1) ? null : query.getString(1), query.getInt(2)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    /**
     * Completes with true when a row with id i is stored, otherwise false.
     */
    @Override
    public Object exists(int i, Continuation<? super Boolean> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM challenges WHERE id = ?)", 1);
        CancellationSignal cancellationSignal = QuerySignals.bindAndCreate(acquire, 1, i);
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                Cursor query = ChallengeDaoImpl.this.database.query(acquire);
                try {
                    Boolean bool = null;
                    if (query.moveToFirst()) {
                        // EXISTS returns a single 0 or 1, so this produces a Boolean in the same
                        // way isEmpty does.
                        Integer valueOf = query.isNull(0) ? null : Integer.valueOf(query.getInt(0));
                        if (valueOf != null) {
                            bool = Boolean.valueOf(valueOf.intValue() != 0);
                        }
                    }
                    return bool;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    /**
     * Blocking read of every row, in whatever order SQLite returns them, since the SQL has no
     * ORDER BY.
     */
    @Override
    public List<ChallengeDbEntity> getAllList() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM challenges", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = this.database.query(acquire);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "calories");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "is_free");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "daysCount");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "daysCompletedCount");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "finishedCount");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "finishedAt");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "imageUrl");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "rewardUrl");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "last_lesson_finished_at");
            ArrayList<ChallengeDbEntity> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                int i = query.getInt(columnIndexOrThrow);
                String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                int i2 = query.getInt(columnIndexOrThrow3);
                boolean z = query.getInt(columnIndexOrThrow4) != 0;
                int i3 = query.getInt(columnIndexOrThrow5);
                int i4 = query.getInt(columnIndexOrThrow6);
                Integer valueOf = query.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow7));
                String string2 = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                String string3 = query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9);
                String string4 = query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10);
                String string5 = query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11);
                arrayList.add(new ChallengeDbEntity(i, string, i2, z, i3, i4, valueOf, string2, string3, string4, string5));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Runs any caller-built query and maps each row through readEntity. Only the cursor is closed
     * here, because a SupportSQLiteQuery from the caller is not taken from Room's pool and has
     * nothing to release.
     */
    public Object searchQuery(final SupportSQLiteQuery supportSQLiteQuery, Continuation<? super List<ChallengeDbEntity>> continuation) {
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<ChallengeDbEntity>>() {
            @Override
            public List<ChallengeDbEntity> call() throws Exception {
                Cursor query = ChallengeDaoImpl.this.database.query(supportSQLiteQuery);
                try {
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(ChallengeDaoImpl.readEntity(ChallengeDaoImpl.this, query));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        }, continuation);
    }

    /**
     * Each call creates its own pooled query, which is then reused for every re-run of the flow it
     * returns rather than being released after each read.
     */
    public Flow<List<ChallengeDbEntity>> observeInProgress() {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM challenges WHERE daysCompletedCount > 0 AND daysCount != daysCompletedCount/7 ORDER BY last_lesson_finished_at DESC", 0);
        // The table list tells Room's invalidation tracker to run the Callable again after any
        // write to challenges, and to emit the new list to collectors.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"challenges"}, new Callable<List<ChallengeDbEntity>>() {
            @Override
            public List<ChallengeDbEntity> call() throws Exception {
                Cursor query = ChallengeDaoImpl.this.database.query(acquire);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "calories");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "is_free");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "daysCount");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "daysCompletedCount");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "finishedCount");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "finishedAt");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "imageUrl");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "rewardUrl");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "last_lesson_finished_at");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        int i = query.getInt(columnIndexOrThrow);
                        String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        int i2 = query.getInt(columnIndexOrThrow3);
                        boolean z = query.getInt(columnIndexOrThrow4) != 0;
                        int i3 = query.getInt(columnIndexOrThrow5);
                        int i4 = query.getInt(columnIndexOrThrow6);
                        Integer valueOf = query.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow7));
                        String string2 = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                        String string3 = query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9);
                        String string4 = query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10);
                        String string5 = query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11);
                        arrayList.add(new ChallengeDbEntity(i, string, i2, z, i3, i4, valueOf, string2, string3, string4, string5));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed after each run. The query must stay usable for the
                    // next invalidation, so its release is left to finalize.
                    query.close();
                }
            }

            // The query is shared by every collection of the flow, so it is released only once this callable is collected.
            @Override
            public final void finalize() {
                acquire.release();
            }
        });
    }

    /**
     * Removes every challenge row inside one write transaction; true marks this call as a
     * transaction for CoroutinesRoom.execute.
     */
    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before the transaction begins and released in finally
                // after it ends, so it returns to clearStatement even when the delete throws.
                SupportSQLiteStatement acquire = ChallengeDaoImpl.this.clearStatement.acquire();
                ChallengeDaoImpl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    // Without this call endTransaction rolls back. It is reached only if
                    // executeUpdateDelete returned normally.
                    ChallengeDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ChallengeDaoImpl.this.database.endTransaction();
                    ChallengeDaoImpl.this.clearStatement.release(acquire);
                }
            }
        }, continuation);
    }

    /**
     * Inserts the whole list in one transaction, so an exception part way through leaves none of
     * the rows written.
     */
    @Override
    public Object insertAll(final List<ChallengeDbEntity> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                ChallengeDaoImpl.this.database.beginTransaction();
                try {
                    ChallengeDaoImpl.this.insertAdapter.insert(list);
                    ChallengeDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ChallengeDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Emits the same lists as observeInProgress, but drops an emission that equals the previous
     * one under List equality. A write to challenges that leaves the in-progress rows unchanged
     * therefore reaches no collector.
     */
    @Override
    public Flow<List<ChallengeDbEntity>> observeAll() {
        return kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(observeInProgress());
    }

    /**
     * Deletes rows whose id is in list, with one bound placeholder per element.
     */
    @Override
    public Object deleteByIds(final List<Integer> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                StringBuilder newStringBuilder = new StringBuilder("DELETE FROM Challenges WHERE id IN (");
                // appendPlaceholders writes one "?" per element, separated by commas. For [4,
                // null, 9] the SQL becomes "DELETE FROM Challenges WHERE id IN (?,?,?)".
                androidx.room.util.StringUtil.appendPlaceholders(newStringBuilder, list.size());
                String sql = newStringBuilder.append(")").toString();
                SupportSQLiteStatement compileStatement = ChallengeDaoImpl.this.database.compileStatement(sql);
                int i = 1;
                // Binding follows list order from position 1, matching the placeholders. A null
                // element binds NULL, which equals no id and so deletes nothing for that slot.
                for (Integer num : list) {
                    if (num == null) {
                        compileStatement.bindNull(i);
                    } else {
                        compileStatement.bindLong(i, num.intValue());
                    }
                    i++;
                }
                // The statement is compiled and fully bound before the transaction starts, and
                // only its execution runs inside it.
                ChallengeDaoImpl.this.database.beginTransaction();
                try {
                    compileStatement.executeUpdateDelete();
                    ChallengeDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ChallengeDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * The update adapter is applied to the one entity inside a write transaction, so the change is
     * committed only when handle returns normally.
     */
    @Override
    public Object update(final ChallengeDbEntity challengeDbEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                ChallengeDaoImpl.this.database.beginTransaction();
                try {
                    ChallengeDaoImpl.this.updateAdapter.handle(challengeDbEntity);
                    ChallengeDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ChallengeDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Deletes through deleteAdapter, which binds only the entity's id, inside a write transaction.
     */
    @Override
    public Object delete(final ChallengeDbEntity challengeDbEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                ChallengeDaoImpl.this.database.beginTransaction();
                try {
                    ChallengeDaoImpl.this.deleteAdapter.handle(challengeDbEntity);
                    ChallengeDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ChallengeDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    // Reads a challenge from a cursor of a raw query, where any column may be absent.
    public static ChallengeDbEntity readEntity(ChallengeDaoImpl challengeDaoImpl, Cursor cursor) {
        // getColumnIndex returns -1 for a column the cursor lacks, unlike getColumnIndexOrThrow.
        // Each field below then falls back to a default instead of failing.
        int columnIndex = cursor.getColumnIndex("id");
        int columnIndex2 = cursor.getColumnIndex("title");
        int columnIndex3 = cursor.getColumnIndex("calories");
        int columnIndex4 = cursor.getColumnIndex("is_free");
        int columnIndex5 = cursor.getColumnIndex("daysCount");
        int columnIndex6 = cursor.getColumnIndex("daysCompletedCount");
        int columnIndex7 = cursor.getColumnIndex("finishedCount");
        int columnIndex8 = cursor.getColumnIndex("finishedAt");
        int columnIndex9 = cursor.getColumnIndex("imageUrl");
        int columnIndex10 = cursor.getColumnIndex("rewardUrl");
        int columnIndex11 = cursor.getColumnIndex("last_lesson_finished_at");
        // A missing int column reads as 0 and a missing is_free as false. A missing or NULL
        // nullable column becomes null. A query selecting only id and title thus yields entities
        // with zero counts and null URLs.
        int i = columnIndex != -1 ? cursor.getInt(columnIndex) : 0;
        String string = (columnIndex2 == -1 || cursor.isNull(columnIndex2)) ? null : cursor.getString(columnIndex2);
        int i2 = columnIndex3 == -1 ? 0 : cursor.getInt(columnIndex3);
        boolean z = columnIndex4 == -1 ? false : cursor.getInt(columnIndex4) != 0;
        int i3 = columnIndex5 == -1 ? 0 : cursor.getInt(columnIndex5);
        int i4 = columnIndex6 != -1 ? cursor.getInt(columnIndex6) : 0;
        Integer num = (columnIndex7 == -1 || cursor.isNull(columnIndex7)) ? null : Integer.valueOf(cursor.getInt(columnIndex7));
        String string2 = (columnIndex8 == -1 || cursor.isNull(columnIndex8)) ? null : cursor.getString(columnIndex8);
        String str = (columnIndex9 == -1 || cursor.isNull(columnIndex9)) ? null : cursor.getString(columnIndex9);
        String str2 = (columnIndex10 == -1 || cursor.isNull(columnIndex10)) ? null : cursor.getString(columnIndex10);
        String str3 = (columnIndex11 == -1 || cursor.isNull(columnIndex11)) ? null : cursor.getString(columnIndex11);
        return new ChallengeDbEntity(i, string, i2, z, i3, i4, num, string2, str, str2, str3);
    }
}
