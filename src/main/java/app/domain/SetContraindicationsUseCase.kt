/*
 * Saves the user's contraindications through the user repository and returns the User that the
 * repository gives back.
 */
package app.domain

import app.model.User
import com.welmetor.yogaclub.domain.entity.contraindications.ContraindicationsUser
import usecase.UseCase

class SetContraindicationsUseCase(private val userRepository: UserRepository) : UseCase<ContraindicationsUser, User>() {
    override suspend fun execute(params: ContraindicationsUser): User {
        return userRepository.setContraindications(params)
    }
}
