/*
 * Loads an asana by id and the popular lessons for an asana through AsanaApiService, and returns
 * the domain models that each response's provide() builds.
 */
package app.belrebex.data

import app.belrebex.domain.BelreBexRepository
import app.contraindication.AsanaModel
import app.domain.LocalDataSource
import app.lessons.model.Lesson
import app.network.asana.AsanaApiService
import com.welmetor.yogaclub.feature.main.miveno.details.data.network.response.TopicLessonsWithAsanaResponse

class BelreBexRepositoryImpl(
    private val service: AsanaApiService,
    private val mivenoStorage: LocalDataSource
) : BelreBexRepository {

    override suspend fun getRemoteBelreBex(id: Long): AsanaModel {
        return service.fetchBelreBex(id).provide()
    }

    override suspend fun getPopularLessonsByAsana(id: Long): List<Lesson> {
        val resp: TopicLessonsWithAsanaResponse = service.fetchPopularLessonsByAsana(id)
        // The lessons keep the order of the response list, and an empty response list gives an
        // empty result.
        return resp.lessons.map { it.provide() }
    }
}
