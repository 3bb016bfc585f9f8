/*
 * Turns an AsanaOfChallengeLessonDbEntity into one row of miveno_of_challenge_lessons. createQuery
 * supplies the INSERT OR REPLACE text, and bind fills its twenty placeholders from the entity's
 * getters. The Room base class uses both for each entity when the DAO's insertAll passes a list.
 */
package app.asana.db;

import com.welmetor.yogaclub.data.storage.database.entities.AsanaOfChallengeLessonDbEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AsanaOfChallengeLessonUpsertAdapter extends EntityInsertionAdapter<AsanaOfChallengeLessonDbEntity> {
    public AsanaOfChallengeLessonUpsertAdapter(RoomDatabase AppDatabase) {
        super(AppDatabase);
    }

    @Override
    public final String createQuery() {
        // Placeholder order follows the column list, and bind must use the same order; for
        // example, position is slot 19 and asana_end_time_ms is slot 20, so adding a column means
        // changing both places.
        return "INSERT OR REPLACE INTO `miveno_of_challenge_lessons` (`id`,`lesson_id`,`type`,`title`,`title_sanskrit`,`description`,`number`,`icon_start_flip`,`category_id`,`icon_leg`,`image_original_url`,`image_medium_url`,`image_svg_url`,`hls_video_url`,`sound_url`,`sound_legs_url`,`sound_second_legs_url`,`duration_ms`,`position`,`asana_end_time_ms`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, AsanaOfChallengeLessonDbEntity asanaOfChallengeLessonDbEntity) {
        AsanaOfChallengeLessonDbEntity asanaOfChallengeLessonDbEntity2 = asanaOfChallengeLessonDbEntity;
        // Integer-valued fields, including id, lesson id and type, are bound with bindLong.
        supportSQLiteStatement.bindLong(1, asanaOfChallengeLessonDbEntity2.getId());
        supportSQLiteStatement.bindLong(2, asanaOfChallengeLessonDbEntity2.getLessonId());
        supportSQLiteStatement.bindLong(3, asanaOfChallengeLessonDbEntity2.getType());
        // Nullable text is bound as SQL NULL instead of a string, and the same pattern repeats for
        // each nullable text column below; getByLessonId turns NULL back into null.
        String str = asanaOfChallengeLessonDbEntity2.getTitle();
        if (str == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, str);
        }
        String str2 = asanaOfChallengeLessonDbEntity2.getTitleSanskrit();
        if (str2 == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, str2);
        }
        String str3 = asanaOfChallengeLessonDbEntity2.getDescription();
        if (str3 == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, str3);
        }
        supportSQLiteStatement.bindLong(7, asanaOfChallengeLessonDbEntity2.getNumber());
        // The boolean is stored as 1 or 0.
        supportSQLiteStatement.bindLong(8, asanaOfChallengeLessonDbEntity2.getIconStartFlip() ? 1 : 0);
        supportSQLiteStatement.bindLong(9, asanaOfChallengeLessonDbEntity2.getCategoryId());
        // icon_leg is a nullable Integer: null becomes NULL; otherwise its int value is bound as a
        // long.
        Integer num = asanaOfChallengeLessonDbEntity2.getIconLeg();
        if (num == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindLong(10, num.intValue());
        }
        String str4 = asanaOfChallengeLessonDbEntity2.getImageOriginalUrl();
        if (str4 == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, str4);
        }
        String str5 = asanaOfChallengeLessonDbEntity2.getImageMediumUrl();
        if (str5 == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindString(12, str5);
        }
        String str6 = asanaOfChallengeLessonDbEntity2.getImageSvgUrl();
        if (str6 == null) {
            supportSQLiteStatement.bindNull(13);
        } else {
            supportSQLiteStatement.bindString(13, str6);
        }
        String str7 = asanaOfChallengeLessonDbEntity2.getHlsVideoUrl();
        if (str7 == null) {
            supportSQLiteStatement.bindNull(14);
        } else {
            supportSQLiteStatement.bindString(14, str7);
        }
        String str8 = asanaOfChallengeLessonDbEntity2.getSoundUrl();
        if (str8 == null) {
            supportSQLiteStatement.bindNull(15);
        } else {
            supportSQLiteStatement.bindString(15, str8);
        }
        String str9 = asanaOfChallengeLessonDbEntity2.getSoundLegsUrl();
        if (str9 == null) {
            supportSQLiteStatement.bindNull(16);
        } else {
            supportSQLiteStatement.bindString(16, str9);
        }
        String str10 = asanaOfChallengeLessonDbEntity2.getSoundSecondLegsUrl();
        if (str10 == null) {
            supportSQLiteStatement.bindNull(17);
        } else {
            supportSQLiteStatement.bindString(17, str10);
        }
        // Duration, position and end time go in as longs at the last three slots, 18 to 20.
        supportSQLiteStatement.bindLong(18, asanaOfChallengeLessonDbEntity2.getDurationMs());
        supportSQLiteStatement.bindLong(19, asanaOfChallengeLessonDbEntity2.getPosition());
        supportSQLiteStatement.bindLong(20, asanaOfChallengeLessonDbEntity2.getAsanaEndTimeMs());
    }
}
