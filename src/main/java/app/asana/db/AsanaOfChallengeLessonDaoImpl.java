/*
 * Reads and writes the miveno_of_challenge_lessons table through Room's coroutine helper, so both
 * public methods suspend and deliver their result through the given continuation. getByLessonId
 * acquires a pooled one-argument query and passes it with the lesson id to
 * QuerySignals.bindAndCreate. It then maps each cursor row into an AsanaOfChallengeLessonDbEntity
 * and releases the query afterwards. insertAll hands the whole list to the upsert adapter inside
 * one transaction. Both methods share the RoomDatabase and the adapter created in the constructor,
 * so the adapter's statements run against that same database.
 */
package app.asana.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import com.welmetor.yogaclub.data.storage.database.entities.AsanaOfChallengeLessonDbEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AsanaOfChallengeLessonDaoImpl implements AsanaOfChallengeLessonDao {
    /**
     * Database that every query and transaction in this class runs on; the adapter is built from
     * the same instance, so its writes join the transactions opened here.
     */
    public final RoomDatabase db;

    /**
     * Writes with INSERT OR REPLACE, so a row that conflicts with an existing key replaces that
     * row instead of failing.
     */
    public final AsanaOfChallengeLessonUpsertAdapter upsertAdapter;

    public AsanaOfChallengeLessonDaoImpl(RoomDatabase AppDatabase) {
        this.db = AppDatabase;
        this.upsertAdapter = new AsanaOfChallengeLessonUpsertAdapter(AppDatabase);
        new AtomicBoolean(false);
    }

    @Override
    public final Object getByLessonId(int i, Continuation<? super List<AsanaOfChallengeLessonDbEntity>> continuation) {
        // One placeholder, bound to the lesson id; ORDER BY position makes the returned list
        // follow the position column, lowest first.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM miveno_of_challenge_lessons WHERE lesson_id = ? ORDER BY position", 1);
        CancellationSignal cancellationSignal = QuerySignals.bindAndCreate(roomSQLiteQuery, 1, i);
        // false opens no transaction for this read; the list returned by the callable becomes the
        // result of the suspended call.
        return androidx.room.CoroutinesRoom.execute(db, false, cancellationSignal, new Callable<List<AsanaOfChallengeLessonDbEntity>>() {
            @Override
            public final List<AsanaOfChallengeLessonDbEntity> call() {
                Cursor cursor = db.query(roomSQLiteQuery);
                try {
                    // Indices are looked up by name once, before the loop, so the mapping does not
                    // depend on the column order of SELECT *; a missing column throws here instead
                    // of yielding wrong data.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int lessonIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lesson_id");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int titleSanskritIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title_sanskrit");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int numberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "number");
                    int iconStartFlipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon_start_flip");
                    int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
                    int iconLegIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon_leg");
                    int imageOriginalUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_original_url");
                    int imageMediumUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_medium_url");
                    int imageSvgUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_svg_url");
                    int hlsVideoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hls_video_url");
                    int soundUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sound_url");
                    int soundLegsUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sound_legs_url");
                    int soundSecondLegsUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sound_second_legs_url");
                    int durationMsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration_ms");
                    int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "position");
                    int asanaEndTimeMsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "asana_end_time_ms");
                    // Sized from the row count; a lesson with no rows yields an empty list, never
                    // null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Text columns and icon_leg become null when the cell is NULL;
                        // icon_start_flip is stored as an integer, so any nonzero value reads as
                        // true, matching the 1/0 the adapter writes.
                        AsanaOfChallengeLessonDbEntity asanaOfChallengeLessonDbEntity = new AsanaOfChallengeLessonDbEntity(cursor.getLong(idIndex), cursor.getInt(lessonIdIndex), cursor.getInt(typeIndex), cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.isNull(titleSanskritIndex) ? null : cursor.getString(titleSanskritIndex), cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex), cursor.getInt(numberIndex), cursor.getInt(iconStartFlipIndex) != 0, cursor.getInt(categoryIdIndex), cursor.isNull(iconLegIndex) ? null : Integer.valueOf(cursor.getInt(iconLegIndex)), cursor.isNull(imageOriginalUrlIndex) ? null : cursor.getString(imageOriginalUrlIndex), cursor.isNull(imageMediumUrlIndex) ? null : cursor.getString(imageMediumUrlIndex), cursor.isNull(imageSvgUrlIndex) ? null : cursor.getString(imageSvgUrlIndex), cursor.isNull(hlsVideoUrlIndex) ? null : cursor.getString(hlsVideoUrlIndex), cursor.isNull(soundUrlIndex) ? null : cursor.getString(soundUrlIndex), cursor.isNull(soundLegsUrlIndex) ? null : cursor.getString(soundLegsUrlIndex), cursor.isNull(soundSecondLegsUrlIndex) ? null : cursor.getString(soundSecondLegsUrlIndex), cursor.getLong(durationMsIndex), cursor.getInt(positionIndex), cursor.getLong(asanaEndTimeMsIndex));
                        arrayList.add(asanaOfChallengeLessonDbEntity);
                    }
                    return arrayList;
                } finally {
                    // Runs even if mapping throws: the cursor is closed and the pooled query is
                    // returned, so the query must not be touched after this.
                    cursor.close();
                    roomSQLiteQuery.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object insertAll(final List<AsanaOfChallengeLessonDbEntity> list, Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public final Unit call() {
                // One explicit transaction wraps the batch: if any row fails,
                // setTransactionSuccessful is skipped and endTransaction rolls back every row
                // written so far, so the list is stored all-or-nothing.
                AsanaOfChallengeLessonDaoImpl.this.db.beginTransaction();
                try {
                    AsanaOfChallengeLessonDaoImpl.this.upsertAdapter.insert(list);
                    AsanaOfChallengeLessonDaoImpl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AsanaOfChallengeLessonDaoImpl.this.db.endTransaction();
                }
            }
        }, continuation);
    }
}
