package tips

import com.welmetor.yogaclub.data.network.response.LessonTypeNetworkEntity
import app.lessons.model.LessonType

/**
 * Order and size are kept; an empty list maps to an empty list.
 */
fun List<LessonTypeNetworkEntity>.toLessonTypes(): List<LessonType> = map { lessonType ->
    when (lessonType) {
        LessonTypeNetworkEntity.LESSON -> LessonType.LESSON
        LessonTypeNetworkEntity.MEDITATION -> LessonType.MEDITATION
        LessonTypeNetworkEntity.CHALLENGE -> LessonType.CHALLENGE
    }
}

/** The lesson types from the server, as the challenge lesson's mapping calls them. */
object LessonTypeMapper {
    fun toDomain(types: List<LessonTypeNetworkEntity>): List<LessonType> = types.toLessonTypes()
}
