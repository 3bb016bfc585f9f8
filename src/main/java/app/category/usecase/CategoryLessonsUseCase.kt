/*
 * Returns asana previews from the repository's mivenoStorage, filtered by category when an id is
 * given.
 */
package app.category.usecase

import app.cache2.MivenoRepositoryImpl
import app.contraindication.AsanaPreview
import app.main.usecase.MivenoRepository
import usecase.UseCase

class CategoryLessonsUseCase(
    private val service: MivenoRepository
) : UseCase<CategoryLessonsParams, List<AsanaPreview>>() {


    override suspend fun executeOnBackground(params: CategoryLessonsParams): List<AsanaPreview> =
        if(params.categoryId != null) {
            (service as MivenoRepositoryImpl).mivenoStorage.getFilteredAsanaPreviews(params.categoryId)
        } else (service as MivenoRepositoryImpl).mivenoStorage.getAsanaPreviews()


}

data class CategoryLessonsParams(val categoryId: Int? = null)
