package app.asana.db;

import android.os.CancellationSignal;

import androidx.room.RoomSQLiteQuery;

/**
 * Binds a long argument of a DAO read query and creates the read's cancellation signal, the step every
 * generated DAO read takes before it hands the query to CoroutinesRoom.
 */
final class QuerySignals {
    private QuerySignals() {
    }

    static CancellationSignal bindAndCreate(RoomSQLiteQuery query, int index, long value) {
        query.bindLong(index, value);
        return new CancellationSignal();
    }
}
