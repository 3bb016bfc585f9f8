package app.asana.db;

import android.os.CancellationSignal;

import androidx.room.RoomSQLiteQuery;

/** Binds a long argument of a DAO read query and creates the read's cancellation signal (see {@link QuerySignals}). */
final class QueryBinder {
    private QueryBinder() {
    }

    static CancellationSignal bindLong(RoomSQLiteQuery query, int index, long value) {
        return QuerySignals.bindAndCreate(query, index, value);
    }

    static CancellationSignal bindAndCreateSignal(RoomSQLiteQuery query, int index, long value) {
        return QuerySignals.bindAndCreate(query, index, value);
    }
}
