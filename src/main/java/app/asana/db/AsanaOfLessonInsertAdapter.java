package app.asana.db;

import com.welmetor.yogaclub.data.storage.database.entities.AsanaOfLessonDbEntity;

import r1.j_2;
import r1.x_2;
import u1.f_2;

public final class AsanaOfLessonInsertAdapter extends j_2 {
    public AsanaOfLessonInsertAdapter(x_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `miveno_of_lessons` (`id`,`lesson_id`,`type`,`title`,`title_sanskrit`,`description`,`number`,`icon_start_flip`,`category_id`,`icon_leg`,`image_original_url`,`image_medium_url`,`image_svg_url`,`hls_video_url`,`sound_url`,`sound_legs_url`,`sound_second_legs_url`,`duration_ms`,`position`,`asana_end_time_ms`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(f_2 stmt, Object item) {
        AsanaOfLessonDbEntity value = (AsanaOfLessonDbEntity) item;
        stmt.I(1, value.id);
        stmt.I(2, value.lessonId);
        stmt.I(3, value.type);
        if (value.title == null) {
            stmt.W(4);
        } else {
            stmt.t(4, value.title);
        }
        if (value.titleSanskrit == null) {
            stmt.W(5);
        } else {
            stmt.t(5, value.titleSanskrit);
        }
        if (value.description == null) {
            stmt.W(6);
        } else {
            stmt.t(6, value.description);
        }
        stmt.I(7, value.number);
        stmt.I(8, value.iconStartFlip ? 1L : 0L);
        stmt.I(9, value.categoryId);
        if (value.iconLeg == null) {
            stmt.W(10);
        } else {
            stmt.I(10, value.iconLeg);
        }
        if (value.imageOriginalUrl == null) {
            stmt.W(11);
        } else {
            stmt.t(11, value.imageOriginalUrl);
        }
        if (value.imageMediumUrl == null) {
            stmt.W(12);
        } else {
            stmt.t(12, value.imageMediumUrl);
        }
        if (value.imageSvgUrl == null) {
            stmt.W(13);
        } else {
            stmt.t(13, value.imageSvgUrl);
        }
        if (value.hlsVideoUrl == null) {
            stmt.W(14);
        } else {
            stmt.t(14, value.hlsVideoUrl);
        }
        if (value.soundUrl == null) {
            stmt.W(15);
        } else {
            stmt.t(15, value.soundUrl);
        }
        if (value.soundLegsUrl == null) {
            stmt.W(16);
        } else {
            stmt.t(16, value.soundLegsUrl);
        }
        if (value.soundSecondLegsUrl == null) {
            stmt.W(17);
        } else {
            stmt.t(17, value.soundSecondLegsUrl);
        }
        stmt.I(18, value.durationMs);
        stmt.I(19, value.position);
        stmt.I(20, value.asanaEndTimeMs);
    }
}
