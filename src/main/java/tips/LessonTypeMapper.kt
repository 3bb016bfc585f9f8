package tips

import com.welmetor.yogaclub.data.network.response.LessonTypeNetworkEntity
import app.lessons.model.LessonType

fun List<LessonTypeNetworkEntity>.toLessonTypes(): List<LessonType> = map { lessonType ->
    when (lessonType) {
        LessonTypeNetworkEntity.LESSON -> LessonType.LESSON
        LessonTypeNetworkEntity.MEDITATION -> LessonType.MEDITATION
        LessonTypeNetworkEntity.CHALLENGE -> LessonType.CHALLENGE
    }
}
