/*
 * Binds a topic's id and name into an INSERT OR REPLACE on challenges_topics, so a row that
 * clashes on a key is overwritten rather than rejected.
 */
package app.asana.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welmetor.yogaclub.data.storage.database.entities.ChallengeTopicDbEntity;

public final class TopicInsertAdapter extends EntityInsertionAdapter<ChallengeTopicDbEntity> {
    public TopicInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, ChallengeTopicDbEntity value) {
        // Positions 1 and 2 follow the column order in createQuery, and a null name is stored as
        // SQL NULL.
        statement.bindLong(1, value.id);
        String name = value.name;
        if (name == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, name);
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `challenges_topics` (`id`,`name`) VALUES (?,?)";
    }
}
