package app.domain

import app.model.Language
import kotlinx.coroutines.flow.Flow
import usecase.FlowUseCase

/**
 * This use case returns the flow from [UserRepository.observeUser].
 */
class GetUserUseCase(private val userRepository: UserRepository) : FlowUseCase<Unit, Language?>() {

    /**
     * Create a Kotlin flow from the user repository.
     */
    override fun createFlow(params: Unit): Flow<Language?> {
        return userRepository.observeUser()
    }
}
