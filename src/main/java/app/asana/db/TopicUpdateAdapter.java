/*
 * Updates one challenges_topics row from an entity, matching it by id and rewriting both columns;
 * OR ABORT stops the statement on a constraint violation.
 */
package app.asana.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welmetor.yogaclub.data.storage.database.entities.ChallengeTopicDbEntity;

public final class TopicUpdateAdapter extends EntityDeletionOrUpdateAdapter<ChallengeTopicDbEntity> {
    public TopicUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, ChallengeTopicDbEntity value) {
        statement.bindLong(1, value.id);
        String name = value.name;
        if (name == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, name);
        }
        // The id is bound a second time for the WHERE clause. Because it equals the value bound at
        // position 1, the row keeps its key.
        statement.bindLong(3, value.id);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE OR ABORT `challenges_topics` SET `id` = ?,`name` = ? WHERE `id` = ?";
    }
}
