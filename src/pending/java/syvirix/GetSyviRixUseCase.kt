package syvirix

import app.main.usecase.ContraindicationsMivenoRepository
import usecase.UseCase

class GetSyviRixUseCase(private val repository: ContraindicationsMivenoRepository) :
    UseCase<Unit, SyviRixDto>() {

    override suspend fun executeOnBackground(params: Unit): SyviRixDto {
        return repository.getMivenoData()
    }
}
