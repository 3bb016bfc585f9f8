package app.domain

import lessondetail.LessonDetailRequests
import repository.Repository

interface SessionStorage2 : Repository {

    fun setPlayerVideoMode(value: LessonDetailRequests)

    fun getPlayerVideoMode(): LessonDetailRequests?
}
