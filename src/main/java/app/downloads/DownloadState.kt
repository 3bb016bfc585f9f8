/*
 * Models a lesson's download status as not downloaded, downloaded, or in progress with a progress
 * value.
 */
package app.downloads

sealed class DownloadState {
    data class NotDownloaded(val lessonId: Int? = null) : DownloadState()
    data class Downloaded(val lessonId: Int) : DownloadState()
    data class InProgress(val progress: Int) : DownloadState()
}
