package app.main.usecase

import app.domain.SessionStorage2
import app.player.PlayerVideoMode
import usecase.UseCase

/**
 * Passes the given requests on to the storage.
 */
class StoreContentUseCase(
    private val storage: SessionStorage2,
) : UseCase<PlayerVideoMode, Unit>() {

    override suspend fun executeOnBackground(params: PlayerVideoMode) {
        storage.setPlayerVideoMode(params)
    }
}
