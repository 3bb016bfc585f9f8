/*
 * Starts a miveno fetch on the repository and ignores the Unit params.
 */
package app.main.usecase

import usecase.UseCase

class FetchMivenoUseCase(private val repository: MivenoRepository) : UseCase<Unit, Unit>() {

    override suspend fun executeOnBackground(params: Unit) {
        repository.fetchMiveno()
    }

}
