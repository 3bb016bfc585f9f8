/*
 * Handles player callbacks for PlayerService. A media item change to an item other than the
 * service's current playlist item makes the service play its current item again. Playback state
 * codes 2 and 3 call p(false) and p(true) on the player. Errors are reported, and the listener
 * then either calls c, p(true) and h on the exo player when it has a next item, or broadcasts an
 * error message. sameMediaId and pausedByBuffering carry state between these callbacks.
 */
package app.player

import android.content.Intent
import b8.w_2
import com.welmetor.yogaclub.feature.player.service.PlayerService
import e6.f1_2
import e6.i1_2
import e6.n_2
import e6.t1_2
import e6.u0
import i7.k0_2
import java.io.IOException
import y7.k_2

class PlayerListener(val playerService: PlayerService) : i1_2.a_2 {

    var sameMediaId = false
    var pausedByBuffering = false

    override fun S(mediaItem: u0?, reason: Int) {
        // Elvis binds tighter than ==, so a missing current item compares against an empty string;
        // a null mediaItem then never matches, and playItem runs with the current index, or 0 when
        // there is none.
        sameMediaId = mediaItem?.a == playerService.currentPlaylistItem?.mediaId ?: ""
        if (sameMediaId) return
        playerService.playItem(playerService.currentPlaylistItem?.index ?: 0)
    }

    override fun A(value: Int) {}
    override fun D(trackGroups: k0_2, trackSelections: k_2) {}
    override fun E(timeline: t1_2, reason: Int) = super.E(timeline, reason)
    override fun U(metadata: f1_2) {}
    override fun h(list: List<*>) {}
    override fun j(flag: Boolean) {}
    override fun r(flag: Boolean) {}
    override fun p() {}
    override fun f(value: Int) {}
    override fun g(value: Int) {}
    override fun w(flag: Boolean, value: Int) {}
    override fun K(flag: Boolean, playWhenReady: Int) {}
    override fun X(flag: Boolean) {}

    override fun Q() {}
    override fun b() {}
    override fun W(events: i1_2.b_2) {}

    override fun n(playbackState: Int) {
        when (playbackState) {
            2 -> {
                // Set when u() is true or k() returns 2, and only then is p(false) called.
                pausedByBuffering =
                    playerService.player?.u() == true || playerService.player?.k() == 2
                if (pausedByBuffering) {
                    playerService.player?.p(false)
                }
            }
            3 -> {
                // Calls p(true) only if state 2 set the flag and the last item change was to a
                // different item; clearing the flag limits this to one call.
                if (pausedByBuffering && !sameMediaId) {
                    playerService.player?.p(true)
                    pausedByBuffering = false
                }
            }
        }
    }
    override fun d() {}

    override fun v(error: n_2) {
        // p(false) and the report to vr.a_2.c happen for every error before its type is examined.
        playerService.player?.p(false)
        vr.a_2.c(error)
        // Type 0 is a source error, whose cause is an IOException
        if (error.u == 0) {
            val cause = error.C as IOException
            when (cause) {
                is w_2.c_2 -> {
                    playerService.hasConnectionError = true
                    val player = playerService.exoPlayer ?: return

                    if (player.hasNext()) {
                        val index = player.x()
                        // When x() returns -1, c is skipped but p(true) and h() still run.
                        if (index != -1) {
                            player.c(index, -9223372036854775807L)
                        }
                        player.p(true)
                        player.h()
                    } else {
                        // Built directly because sendCommonError always sets the common type; this
                        // message carries the no-connection type and no text extra.
                        val broadcaster = playerService.messageBroadcaster
                        val intent = Intent(PlayerMessageBroadcaster.PLAYER_SERVICE_MESSAGES)
                        intent.putExtra(
                            PlayerMessageBroadcaster.ARG_MESSAGE_ERROR_TYPE,
                            PlayerMessageBroadcaster.TYPE_ERROR_NO_CONNECTION
                        )
                        broadcaster.broadcastManager.sendBroadcast(intent)
                    }
                }

                else -> playerService.messageBroadcaster.sendCommonError(error.message ?: "")
            }
        } else {
            playerService.messageBroadcaster.sendCommonError(error.message ?: "")
        }
    }
}
