package app.domain

import lessondetail.LessonDetailRequests
import repository.Repository

interface SessionStorage2 : Repository {

    var lessonDetailRequests: LessonDetailRequests?
}
