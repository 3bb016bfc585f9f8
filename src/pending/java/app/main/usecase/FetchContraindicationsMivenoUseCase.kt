/*
 * Starts the contraindications repository's miveno fetch and ignores the Unit params.
 */
package app.main.usecase

import usecase.UseCase

class FetchContraindicationsMivenoUseCase(
    private val repository: ContraindicationsMivenoRepository
) : UseCase<Unit, Unit>() {

    override suspend fun executeOnBackground(params: Unit) {
        repository.fetchMiveno()
    }

}
