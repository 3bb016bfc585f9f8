package app.storage

import app.domain.SessionStorage2
import app.player.PlayerVideoMode

internal class PlayerVideoModeStorage(
    memory: SessionMemory
) : SessionStorage2 {

    // The delegate's own accessors get other JVM names, so they don't clash with the overrides below
    @get:JvmName("readPlayerVideoMode")
    @set:JvmName("writePlayerVideoMode")
    private var playerVideoMode by memory.mapProperty<PlayerVideoMode>()

    override fun setPlayerVideoMode(value: PlayerVideoMode) {
        playerVideoMode = value
    }

    override fun getPlayerVideoMode(): PlayerVideoMode? {
        return playerVideoMode
    }

    override fun clear() {
        playerVideoMode = null
    }
}
