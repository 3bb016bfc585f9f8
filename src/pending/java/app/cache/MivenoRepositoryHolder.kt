package app.cache

import app.cache2.MivenoRepositoryImpl
import app.contraindication.MivenoModel
import app.main.usecase.MivenoRepository
import usecase.UseCase

class MivenoRepositoryHolder constructor(
    private val repository: MivenoRepository
) : UseCase<String, MivenoModel?>() {
    override suspend fun execute(params: String?): MivenoModel? =
        (repository as MivenoRepositoryImpl).mivenoStorage.getAsanaById(params)

}
