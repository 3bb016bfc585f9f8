package app.domain

import com.welmetor.yogaclub.domain.entity.contraindications.ContraindicationsUser
import usecase.UseCase

class SetContraindicationsUseCase(private val userRepository: UserRepository) : UseCase<ContraindicationsUser, Unit>() {
    override suspend fun execute(params: ContraindicationsUser) {
        userRepository.setContraindications(params)
    }
}
