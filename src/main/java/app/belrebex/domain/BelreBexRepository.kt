package app.belrebex.domain

import app.contraindication.AsanaModel
import app.lessons.model.Lesson

/** An asana's details and the lessons that contain it, from the server. */
interface BelreBexRepository {
    suspend fun getRemoteBelreBex(id: Long): AsanaModel
    suspend fun getPopularLessonsByAsana(id: Long): List<Lesson>
}
