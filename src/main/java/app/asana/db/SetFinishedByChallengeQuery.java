/*
 * Holds a reusable UPDATE that sets finished on every day of one challenge; placeholder 1 takes
 * the flag and placeholder 2 takes the challenge id.
 */
package app.asana.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SetFinishedByChallengeQuery extends SharedSQLiteStatement {
    public SetFinishedByChallengeQuery(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE challenge_days SET finished=? WHERE challenge_id=?";
    }
}
