/*
 * Holds a reusable UPDATE that sets finished_at to NULL on every challenge_days row of one
 * challenge; its single placeholder takes the challenge id.
 */
package app.asana.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearFinishedAtByChallengeQuery extends SharedSQLiteStatement {
    public ClearFinishedAtByChallengeQuery(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE challenge_days SET finished_at=null WHERE challenge_id=?";
    }
}
