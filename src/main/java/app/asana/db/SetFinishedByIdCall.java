/*
 * A Callable that marks one row as finished by its id, using the dao's shared setFinishedByIdQuery
 * inside a transaction and handing the statement back in finally.
 */
package app.asana.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SetFinishedByIdCall implements Callable<Unit> {
    public final ChallengeDaysDao2 dao;
    public final boolean finished;
    public final int id;

    public SetFinishedByIdCall(ChallengeDaysDao2 dao, int id) {
        this.dao = dao;
        this.finished = true;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        SupportSQLiteStatement statement = this.dao.setFinishedByIdQuery.acquire();
        // The boolean is bound as 1 or 0; only the constructor sets finished, always to true, so
        // this binds 1.
        statement.bindLong(1, this.finished ? 1L : 0L);
        statement.bindLong(2, this.id);
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.setFinishedByIdQuery.release(statement);
        }
    }
}
