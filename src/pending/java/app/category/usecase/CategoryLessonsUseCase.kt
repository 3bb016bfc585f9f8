package app.category.usecase

import app.cache2.MivenoRepositoryImpl
import app.main.usecase.MivenoRepository
import lesson.topic.LessonsByTopic
import usecase.UseCase

class CategoryLessonsUseCase(
    private val service: MivenoRepository
) : UseCase<CategoryLessonsUseCase.Params, List<LessonsByTopic>>() {


    override suspend fun executeOnBackground(params: Params): List<LessonsByTopic> =
        if(params.categoryId != null) {
            (service as MivenoRepositoryImpl).mivenoStorage.getCategoryLessons(params.categoryId)
        } else (service as MivenoRepositoryImpl).mivenoStorage.getAllCategoryLessons()


    data class Params(val categoryId: Int? = null)
}
