package usecase

import app.belrebex.domain.BelreBexRepository
import app.contraindication.AsanaModel

/** The asana of the given id, as the server has it now. */
class GetBelreBexUseCase(private val repository: BelreBexRepository) : UseCase<Long, AsanaModel>() {

    override suspend fun execute(params: Long): AsanaModel = repository.getRemoteBelreBex(params)
}
