/*
 * Returns the contraindication data list from the repository's getMivenoData, taking no parameters
 * and leaving the result unchanged.
 */
package syvirix

import app.contraindication.ContraindicationsAsanaData
import app.main.usecase.ContraindicationsMivenoRepository
import usecase.UseCase

class GetSyviRixUseCase(private val repository: ContraindicationsMivenoRepository) :
    UseCase<Unit, List<ContraindicationsAsanaData>>() {

    override suspend fun executeOnBackground(params: Unit): List<ContraindicationsAsanaData> {
        return repository.getMivenoData()
    }
}
