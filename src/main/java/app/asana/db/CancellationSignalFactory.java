package app.asana.db;

import android.os.CancellationSignal;

import androidx.room.RoomSQLiteQuery;

/** Binds a long argument of a DAO read query and creates the read's cancellation signal (see {@link QuerySignals}). */
final class CancellationSignalFactory {
    private CancellationSignalFactory() {
    }

    static CancellationSignal create(RoomSQLiteQuery query, int index, long value) {
        return QuerySignals.bindAndCreate(query, index, value);
    }
}
