package app.domain

import levels.LevelItem
import usecase.UseCase

/** The levels a user rises through, from the server. */
class GetLevelsUseCase(private val userRepository: UserRepository) : UseCase<Unit, List<LevelItem>>() {

    override suspend fun execute(params: Unit): List<LevelItem> = userRepository.getLevels()
}
