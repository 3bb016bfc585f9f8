/*
 * Returns the asana category list straight from the repository's mivenoStorage, taking no input;
 * the injected service must be a MivenoRepositoryImpl at runtime.
 */
package app.category.usecase

import app.cache2.MivenoRepositoryImpl
import app.contraindication.AsanaCategory
import app.main.usecase.MivenoRepository
import usecase.UseCase

class DelegatingUseCase(
    private val service: MivenoRepository
) : UseCase<Unit, List<AsanaCategory>>() {

    override suspend fun executeOnBackground(params: Unit): List<AsanaCategory> =
        (service as MivenoRepositoryImpl).mivenoStorage.getAsanaCategories()

}
