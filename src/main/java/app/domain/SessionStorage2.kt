/*
 * Repository that also stores the player video mode, which may read back as null.
 */
package app.domain

import app.player.PlayerVideoMode
import app.data.Repository

interface SessionStorage2 : Repository {

    fun setPlayerVideoMode(value: PlayerVideoMode)

    fun getPlayerVideoMode(): PlayerVideoMode?
}
