/*
 * Holds a reusable UPDATE that sets available on every day of one challenge; placeholder 1 takes 1
 * or 0 and placeholder 2 takes the challenge id.
 */
package app.asana.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SetAvailableByChallengeQuery extends SharedSQLiteStatement {
    public SetAvailableByChallengeQuery(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE challenge_days SET available=? WHERE challenge_id=?";
    }
}
