/*
 * Performs the write behind ChallengeDaysDao2.delete. It sets available to false on every day of
 * one challenge through the DAO's shared statement, inside a transaction.
 */
package app.asana.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SetAvailableByChallengeCall implements Callable<Unit> {
    public final ChallengeDaysDao2 dao;
    /**
     * Always false, because the constructor takes no flag; call therefore binds 0, which makes
     * every matching day unavailable.
     */
    public final boolean available;
    public final int challengeId;

    public SetAvailableByChallengeCall(ChallengeDaysDao2 dao, int challengeId) {
        this.dao = dao;
        this.available = false;
        this.challengeId = challengeId;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        SupportSQLiteStatement statement = this.dao.setAvailableByChallengeQuery.acquire();
        statement.bindLong(1, this.available ? 1L : 0L);
        statement.bindLong(2, this.challengeId);
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.setAvailableByChallengeQuery.release(statement);
        }
    }
}
