/*
 * Stores asana contraindication entries through a Kotlin suspend call. insertAll takes the
 * caller's Continuation and hands the batch insert to CoroutinesRoom, which runs it in a
 * transaction and resumes the caller when it finishes or throws.
 */
package app.asana.db;

import com.welmetor.yogaclub.data.storage.database.entities.ContraindicationsAsanaDataDbEntity;

import androidx.room.CoroutinesRoom;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ContraindicationDao implements ContraindicationsAsanaDataDao {
  public final RoomDatabase database;

  public final ContraindicationInsertionAdapter insertionAdapter;

  public ContraindicationDao(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new ContraindicationInsertionAdapter(database);
    new AtomicBoolean(false);
  }

  @Override
  public Object insertAll(final List<ContraindicationsAsanaDataDbEntity> list,
      final Continuation<? super Unit> continuation) {
    // Passing true marks the work as transactional, so Room runs the callable on its transaction
    // dispatcher rather than the caller's thread.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The begin and end calls wrap the adapter, so all rows commit together. If one insert
        // throws, none are kept and the exception reaches the awaiting coroutine.
        database.beginTransaction();
        try {
          insertionAdapter.insert(list);
          database.setTransactionSuccessful();
          // Unit.INSTANCE is the empty result the suspended caller resumes with.
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }
}
