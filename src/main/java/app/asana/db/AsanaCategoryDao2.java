/*
 * Writes asana category rows to the Room database in one blocking transaction. The insertion
 * adapter supplies the SQL and binds each entity's columns.
 */
package app.asana.db;

import com.welmetor.yogaclub.data.storage.database.entities.AsanaCategoryDbEntity;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AsanaCategoryDao2 implements AsanaCategoryInserter {
  public final RoomDatabase database;

  public final AsanaCategoryInsertionAdapter insertionAdapter;

  public AsanaCategoryDao2(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new AsanaCategoryInsertionAdapter(database);
    new AtomicBoolean(false);
  }

  @Override
  public void insertAll(final List<AsanaCategoryDbEntity> list) {
    // Room throws here if the calling thread is already inside a suspending (coroutine)
    // transaction, because this method blocks.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(list);
      database.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction always closes. If setTransactionSuccessful was skipped
      // because an insert threw, the whole list is rolled back.
      database.endTransaction();
    }
  }
}
