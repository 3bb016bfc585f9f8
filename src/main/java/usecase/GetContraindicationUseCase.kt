package usecase

import app.domain.UserRepository
import contraindication.ContraindicationsData

/** The contraindications the user can choose from, grouped, with the user's choice. */
class GetContraindicationUseCase(private val userRepository: UserRepository) : UseCase<Unit, List<ContraindicationsData>>() {
    override suspend fun executeOnBackground(params: Unit): List<ContraindicationsData> = userRepository.getContraindications()
}
