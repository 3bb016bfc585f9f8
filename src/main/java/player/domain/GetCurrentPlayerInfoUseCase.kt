/*
 * Returns the player video mode from session storage, which is imported as LessonDetailRequests,
 * and throws IllegalArgumentException when none is stored.
 */
package player.domain

import app.domain.SessionStorage2
import usecase.UseCase
import app.player.PlayerVideoMode as LessonDetailRequests

class GetCurrentPlayerInfoUseCase(
    val storage: SessionStorage2
) : UseCase<Unit, LessonDetailRequests>() {

    override suspend fun executeOnBackground(params: Unit): LessonDetailRequests {
        return requireNotNull(storage.getPlayerVideoMode())
    }


}
