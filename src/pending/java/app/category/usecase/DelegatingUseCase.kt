package app.category.usecase

import app.cache2.MivenoRepositoryImpl
import app.main.usecase.MivenoRepository
import usecase.UseCase

class DelegatingUseCase(
    private val service: MivenoRepository
) : UseCase<Unit, List<Category>?>() {

    override suspend fun executeOnBackground(params: Unit): List<Category>? =
        (service as MivenoRepositoryImpl).mivenoStorage.getCategories()

}
