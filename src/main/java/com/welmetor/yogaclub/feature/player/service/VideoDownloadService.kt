/*
 * Runs lesson downloads as a foreground service. The download manager comes from
 * videoDownloadManager, which is set from outside, and progress shows in a notification on the
 * download channel.
 */
package com.welmetor.yogaclub.feature.player.service

import android.app.Notification
import app.player.VideoDownloadServiceBase
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.ui.DownloadNotificationHelper
import com.google.android.exoplayer2.scheduler.Scheduler
import com.welmetor.yogaclub.R

/**
 * ExoPlayer's download service for offline lessons (started with ADD_DOWNLOAD/REMOVE_DOWNLOAD by the download
 * delegate and RESUME_DOWNLOADS by Home). Its Hilt-style base injects the app's [DownloadManager].
 */
class VideoDownloadService : VideoDownloadServiceBase(
    FOREGROUND_NOTIFICATION_ID,
    DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
    CHANNEL_ID,
    R.string.exo_download_notification_channel_name,
    0
) {
    /**
     * Must be set before the service first asks for its manager, since reading it unset throws.
     */
    lateinit var videoDownloadManager: DownloadManager

    /**
     * Made on first use, when the service already has its context, and then reused for each
     * update.
     */
    private val notificationHelper by lazy { DownloadNotificationHelper(this, CHANNEL_ID) }

    override fun getDownloadManager(): DownloadManager = videoDownloadManager

    /**
     * With no scheduler, ExoPlayer cannot restart this service on its own when unmet requirements
     * become met.
     */
    override fun getScheduler(): Scheduler? = null

    /**
     * Shows the progress of the current downloads with the system download icon, no tap action and
     * no message. notMetRequirements lets the helper show why downloads wait.
     */
    override fun getForegroundNotification(downloads: MutableList<Download>, notMetRequirements: Int): Notification =
        notificationHelper.buildProgressNotification(
            this, android.R.drawable.stat_sys_download, null, null, downloads, notMetRequirements
        )

    companion object {
        private const val FOREGROUND_NOTIFICATION_ID = 1
        private const val CHANNEL_ID = "download_channel"
    }
}
