package app.storage

import app.contraindication.Asana
import com.welmetor.yogaclub.data.storage.database.entities.AsanaOfLessonDbEntity

/** A lesson's asana as the miveno_of_lessons table keeps it. */
internal fun Asana.mapToAsanaOfLessonDbEntity(passedLessonId: Int) = AsanaOfLessonDbEntity(
    id, passedLessonId, type, title, titleSanskrit, description, number, iconStartFlip, asanaCategory.id, iconLeg,
    imageOriginalUrl, imageMediumUrl, imageSvgUrl, hlsVideoUrl, soundUrl, soundLegsUrl, soundSecondLegsUrl,
    duration, position, asanaEndTimeMs,
)
