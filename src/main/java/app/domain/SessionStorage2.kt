package app.domain

import app.player.PlayerVideoMode
import repository.Repository

interface SessionStorage2 : Repository {

    fun setPlayerVideoMode(value: PlayerVideoMode)

    fun getPlayerVideoMode(): PlayerVideoMode?
}
