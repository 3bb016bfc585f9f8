/*
 * Holds a reusable statement with no arguments that deletes every row of challenges_topics, so
 * running it empties the table.
 */
package app.asana.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TopicDeleteAllQuery extends SharedSQLiteStatement {
    public TopicDeleteAllQuery(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM challenges_topics";
    }
}
