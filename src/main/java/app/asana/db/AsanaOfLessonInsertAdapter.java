/*
 * Writes AsanaOfLessonDbEntity objects into miveno_of_lessons with INSERT OR REPLACE, so a row
 * whose key already exists is overwritten instead of failing. createQuery supplies the SQL once,
 * and bind fills its twenty placeholders for each entity. The indexes are 1-based and follow the
 * order of the column list.
 */
package app.asana.db;

import com.welmetor.yogaclub.data.storage.database.entities.AsanaOfLessonDbEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AsanaOfLessonInsertAdapter extends EntityInsertionAdapter {
    public AsanaOfLessonInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `miveno_of_lessons` (`id`,`lesson_id`,`type`,`title`,`title_sanskrit`,`description`,`number`,`icon_start_flip`,`category_id`,`icon_leg`,`image_original_url`,`image_medium_url`,`image_svg_url`,`hls_video_url`,`sound_url`,`sound_legs_url`,`sound_second_legs_url`,`duration_ms`,`position`,`asana_end_time_ms`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * The item arrives as Object because the base adapter is used as a raw type; anything other
     * than an AsanaOfLessonDbEntity fails with ClassCastException at the cast.
     */
    @Override
    public final void bind(SupportSQLiteStatement stmt, Object item) {
        AsanaOfLessonDbEntity value = (AsanaOfLessonDbEntity) item;
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getLessonId());
        stmt.bindLong(3, value.getType());
        // Each nullable text field binds NULL explicitly rather than passing null to bindString,
        // so the column stores NULL.
        if (value.getTitle() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getTitle());
        }
        if (value.getTitleSanskrit() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getTitleSanskrit());
        }
        if (value.getDescription() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.getDescription());
        }
        stmt.bindLong(7, value.getNumber());
        // Booleans are stored as integers: true becomes 1 and false becomes 0, and the DAO's read
        // maps them back with != 0.
        stmt.bindLong(8, value.getIconStartFlip() ? 1L : 0L);
        stmt.bindLong(9, value.getCategoryId());
        if (value.getIconLeg() == null) {
            stmt.bindNull(10);
        } else {
            // This branch runs only when icon_leg is non-null, so unboxing the Integer here cannot
            // throw.
            stmt.bindLong(10, value.getIconLeg());
        }
        if (value.getImageOriginalUrl() == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindString(11, value.getImageOriginalUrl());
        }
        if (value.getImageMediumUrl() == null) {
            stmt.bindNull(12);
        } else {
            stmt.bindString(12, value.getImageMediumUrl());
        }
        if (value.getImageSvgUrl() == null) {
            stmt.bindNull(13);
        } else {
            stmt.bindString(13, value.getImageSvgUrl());
        }
        if (value.getHlsVideoUrl() == null) {
            stmt.bindNull(14);
        } else {
            stmt.bindString(14, value.getHlsVideoUrl());
        }
        if (value.getSoundUrl() == null) {
            stmt.bindNull(15);
        } else {
            stmt.bindString(15, value.getSoundUrl());
        }
        if (value.getSoundLegsUrl() == null) {
            stmt.bindNull(16);
        } else {
            stmt.bindString(16, value.getSoundLegsUrl());
        }
        if (value.getSoundSecondLegsUrl() == null) {
            stmt.bindNull(17);
        } else {
            stmt.bindString(17, value.getSoundSecondLegsUrl());
        }
        stmt.bindLong(18, value.getDurationMs());
        stmt.bindLong(19, value.getPosition());
        stmt.bindLong(20, value.getAsanaEndTimeMs());
    }
}
