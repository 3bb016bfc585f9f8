package app.asana.db;

import com.welmetor.yogaclub.data.storage.database.entities.ContraindicationsAsanaDataDbEntity;

import coroutinedb.RoomCoroutines;
import stdlib.Unit;
import coroutines.Continuation;
import room.RoomDatabase;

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
    return RoomCoroutines.execute(database, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          insertionAdapter.insert(list);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }
}
