package app.domain

/** The favourite of the lesson [lessonUid] set to [isFavoriteLesson], as the guided lesson names it. */
fun SetLessonIsFavoriteParams(lessonUid: Int, isFavoriteLesson: Boolean) = SetLessonIsFavoriteUseCase.Params(lessonUid, isFavoriteLesson)
