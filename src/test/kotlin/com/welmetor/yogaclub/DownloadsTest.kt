/*
 * Checks that a lesson download left queued in ExoPlayer's download index is known to the app's
 * download repository after a start, and that it completes once VideoDownloadService is told to
 * resume. The index row is written straight through DefaultDownloadIndex on the component's
 * database provider before startApp, so the repository can learn of it only from the index.
 */
package com.welmetor.yogaclub

import android.net.Uri
import app.injection.BaseApplication
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.offline.DefaultDownloadIndex
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.util.Util
import com.welmetor.yogaclub.feature.player.service.VideoDownloadService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DownloadsTest {

    @Test
    fun aLessonDownloadLeftQueuedIsKnownAfterARestartAndFinishesWhenDownloadsResume() {
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        val component = app.component
        deviceIsOnline(app)
        // A lesson video queued for download before the app was stopped: it is in the download index.
        val uri = Uri.parse(Backend.server.baseUrl() + "media/lessons/7/download_480.m3u8")
        val now = System.currentTimeMillis()
        // The Download arguments are: queued state, start and update times of now, unknown content
        // length, and zero for both stop reason and failure reason.
        DefaultDownloadIndex(component.databaseProvider).putDownload(
            Download(DownloadRequest.Builder("7", uri).build(), Download.STATE_QUEUED, now, now, C.LENGTH_UNSET.toLong(), 0, 0)
        )
        startApp()

        val repository = component.downloadRepository
        // The repository's downloads map is keyed by the request uri built above.
        assertEquals(Download.STATE_QUEUED, repository.downloads[uri]?.state)
        assertFalse(repository.isDownloadCompleted(7))

        // Home resumes the downloads at start; Android then creates the service with that intent.
        Util.startForegroundService(app, DownloadService.buildResumeDownloadsIntent(app, VideoDownloadService::class.java, true))
        runDownloadService(app)

        waitFor("the lesson download to complete") { repository.isDownloadCompleted(7).takeIf { it } }
        // The request id "7" is what ties the download to lesson 7.
        assertEquals("7", repository.getDownload(7)?.request?.id)
    }
}
