package com.welmetor.yogaclub.feature.player.service

import android.content.Intent
import android.os.Binder
import android.os.IBinder
import app.player.PlayerMessageBroadcaster
import app.player.PlayerServiceBase
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import sound.Sound

/**
 * The bound service that plays a lesson: its video on [player] and the chosen background sound on [videoPlayer]
 * (the names the player's ViewModel uses). Playback errors go out through [messageBroadcaster].
 */
@Suppress("DEPRECATION")
class PlayerService : PlayerServiceBase() {

    lateinit var messageBroadcaster: PlayerMessageBroadcaster

    var player: SimpleExoPlayer? = null
    var videoPlayer: SimpleExoPlayer? = null

    /** The video was stopped and must be prepared again before it plays. */
    var pendingSwitch = false

    inner class LocalBinder : Binder() {
        val service: PlayerService get() = this@PlayerService
    }

    override fun onCreate() {
        super.onCreate()
        player = SimpleExoPlayer.Builder(this).build().apply { addListener(ErrorListener()) }
        videoPlayer = SimpleExoPlayer.Builder(this).build().apply { repeatMode = Player.REPEAT_MODE_ALL }
    }

    override fun onBind(intent: Intent): IBinder = LocalBinder()

    /** Plays the lesson's stream [url]; the media id is the url, which the ViewModel compares with the lesson's video. */
    fun play(url: String) {
        player?.run {
            setMediaItem(MediaItem.Builder().setUri(url).setMediaId(url).build())
            prepare()
            playWhenReady = true
        }
        pendingSwitch = false
    }

    /** Plays the background sound [index] (of [Sound]) under the video. */
    fun selectSound(index: Int) {
        val sound = Sound.values().getOrNull(index) ?: return
        videoPlayer?.run {
            setMediaItem(MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(sound.resId)))
            prepare()
            playWhenReady = player?.playWhenReady == true
        }
    }

    /** Plays the background sound [id] (its index) as a preview from the sounds popup. */
    fun playSound(id: Int) {
        selectSound(id)
        videoPlayer?.playWhenReady = true
    }

    override fun onDestroy() {
        player?.release()
        videoPlayer?.release()
        player = null
        videoPlayer = null
        super.onDestroy()
    }

    /** A failed stream is reported to the screen: no connection, or the error's text. */
    private inner class ErrorListener : Player.Listener {
        override fun onPlayerError(error: PlaybackException) {
            player?.playWhenReady = false
            if (error.cause is HttpDataSource.HttpDataSourceException && error.cause !is HttpDataSource.InvalidResponseCodeException) {
                messageBroadcaster.broadcastManager.sendBroadcast(
                    Intent(PlayerMessageBroadcaster.PLAYER_SERVICE_MESSAGES)
                        .putExtra(PlayerMessageBroadcaster.ARG_MESSAGE_ERROR_TYPE, PlayerMessageBroadcaster.TYPE_ERROR_NO_CONNECTION)
                )
            } else {
                messageBroadcaster.sendCommonError(error.message ?: "")
            }
        }
    }
}
