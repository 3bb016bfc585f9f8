/*
 * Wraps one ExoPlayer so callers can play raw resources or URLs, seek, pause and set volume, and
 * get a PlayerState snapshot about every 50 ms while a polling job runs. initialize must be called
 * first: it stores the scope and listener and creates the ticker channel that the polling job
 * reads. The play and resume calls cancel the current polling job before starting a new one.
 * release clears the listener so no new job can start.
 */
package com.welmetor.yogaclub.feature.soundplayer

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch

class PlayerDelegate(context: Context) {

    /**
     * Snapshot of the player read on each tick; position and duration come straight from ExoPlayer
     * in milliseconds.
     */
    data class PlayerState(val playbackState: Int,
                           val isPlaying: Boolean,
                           val contentPosition: Long,
                           val contentDuration: Long)

    internal val player = ExoPlayer.Builder(context).build()

    private var listener: ((PlayerState) -> Unit)? = null
    private lateinit var playerTickerLoopChannel: ReceiveChannel<Unit>
    private lateinit var scope: CoroutineScope

    fun initialize(scope: CoroutineScope, listener: (PlayerState) -> Unit) {
        this.scope = scope
        this.listener = listener
        playerTickerLoopChannel = ticker(50L, context = scope.coroutineContext)
    }

    var playWhenReady: Boolean
        get() = player.playWhenReady
        set(value) {
            player.playWhenReady = value
        }

    fun seekTo(position: Long) {
        player.seekTo(position)
    }

    fun addMediaItem(mediaItem: MediaItem) {
        player.addMediaItem(mediaItem)
    }

    internal var tickerJob: Job? = null

    fun stop() {
        player.stop()
    }

    fun reset() {
        stop()
        tickerJob?.cancel()
    }

    fun pause() {
        player.playWhenReady = false
    }

    fun resume(keepPosition: Boolean) {
        tickerJob?.cancel()
        tickerJob = startTickerJob()
        if (!keepPosition) {
            seekTo(0L)
        }
        player.playWhenReady = true
    }

    internal fun prepare() {
        player.prepare()
    }

    internal fun createMediaItem(resourceId: Int): MediaItem {
        val rawResourceUri: Uri = RawResourceDataSource.buildRawResourceUri(resourceId)
        return MediaItem.Builder()
            .setUri(rawResourceUri)
            .build()
    }

    /**
     * Maps a 0–100 percentage onto ExoPlayer's 0–1 volume range, e.g. 50 becomes 0.5f.
     */
    fun setVolume(volume: Int) {
        player.volume = volume / 100f
    }

    /**
     * Returns null when no listener is set, which is before initialize or after release. Otherwise
     * it launches a loop that passes the listener a fresh snapshot of the player on every tick.
     */
    internal fun startTickerJob(): Job? {
        if (listener == null) {
            return null
        }
        return scope.launch {
            for (event in playerTickerLoopChannel) {
                listener?.invoke(PlayerState(
                    player.playbackState,
                    player.isPlaying,
                    player.contentPosition,
                    player.contentDuration
                ))
            }
        }
    }

    fun release() {
        listener = null
        player.release()
    }

    /**
     * Replaces the whole playlist with this one resource, so it starts playing as soon as prepare
     * finishes.
     */
    fun playRawResource(resId: Int) {
        tickerJob?.cancel()
        player.playWhenReady = true
        player.setMediaItem(createMediaItem(resId))
        player.prepare()
        tickerJob = startTickerJob()
    }

    fun playUrl(url: String) {
        tickerJob?.cancel()
        player.playWhenReady = true
        player.setMediaItem(MediaItem.fromUri(url))
        player.prepare()
        tickerJob = startTickerJob()
    }

    fun attachView(playerView: PlayerView) {
        playerView.player = player
    }

    companion object
}
