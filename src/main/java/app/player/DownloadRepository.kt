/*
 * Keeps an in-memory map of download snapshots keyed by URI. The map is filled once from the
 * download manager's index at construction. After that, a listener registered on that manager
 * keeps it current. Each manager callback updates the map before it notifies the registered
 * DownloadChangeListeners, so a listener that queries the repository sees the new state. Lookups
 * by numeric id scan the map's values, and a static helper recognises cache exceptions caused by a
 * full disk.
 */
package app.player

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.offline.DefaultDownloadIndex
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadCursor
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.cache.Cache
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

class DownloadRepository(
    val context: Context,
    val downloadDirectory: File,
    val exoDatabaseProvider: DatabaseProvider,
    downloadManager: DownloadManager
) {
    companion object {
        private const val DOWNLOAD_ACTION_FILE = "actions"
        private const val TRACKED_ACTION_FILE_NAME = "tracked_actions"

        /**
         * True only for a Cache.CacheException whose message contains ENOSPC; any other exception
         * type, or a null message, gives false.
         */
        fun isNoSpaceError(exception: Exception) : Boolean {
            if (exception !is Cache.CacheException) return false

            val message = exception.message
            if (message != null && message.contains("ENOSPC")) {
                return true
            }
            return false
        }

        fun isNotEnoughSpaceError(exception: Exception): Boolean = isNoSpaceError(exception)
    }

    /**
     * Copy-on-write, so listeners may add or remove themselves while a callback loop iterates over
     * them; adding the same listener twice keeps one entry.
     */
    val listeners = CopyOnWriteArraySet<DownloadChangeListener>()
    /**
     * Keyed by request URI, so two requests with the same URI share one entry and the later write
     * wins.
     */
    val downloads = ConcurrentHashMap<Uri, Download>()

    interface DownloadChangeListener {
        /**
         * Called when download change occurs.
         *
         * @param download The state of the download.
         */
        fun onDownloadChanged(download: Download, changeType: ChangeType)

        /**
         * Called when download in a failed state.
         *
         * @param download The state of the download.
         * @param finalException The [Exception] that caused the download to fail.
         */
        fun onDownloadFailed(download: Download, finalException: Exception)

        enum class ChangeType {
            STATE_CHANGED,
            DOWNLOAD_REMOVED
        }
    }

    init {
        var downloadIndex = downloadManager.downloadIndex
        val actionIndex = DefaultDownloadIndex(exoDatabaseProvider)
        upgradeActionFile( /* fileName= */DOWNLOAD_ACTION_FILE, actionIndex,  /* addNewDownloadsAsCompleted= */false)
        upgradeActionFile(
            /* fileName= */TRACKED_ACTION_FILE_NAME, actionIndex,  /* addNewDownloadsAsCompleted= */true
        )
        downloadManager
            .addListener(DownloadStateListener())
        var cursor: DownloadCursor
        try {
            // Requires the manager's index to be a DefaultDownloadIndex for this cast; use closes
            // the cursor even if reading fails part way.
            cursor = (downloadIndex as DefaultDownloadIndex).getDownloads()
            cursor.use {
                while (it.moveToNext()) {
                    val newDownload: Download = it.download;
                    Timber.d("this = ${this} loading id =${newDownload.request.id} state = ${newDownload.state}");
                    downloads[newDownload.request.uri] =
                        newDownload
                }
            }
        } catch (e: IOException) {
            // Entries read before the failure stay in the map, and construction still completes.
            Timber.e(e, "Failed to query downloads")
        }
    }

    fun addDownloadChangeListener(listener: DownloadChangeListener) { listeners.add(listener) }

    fun removeDownloadChangeListener(listener: DownloadChangeListener) { listeners.remove(listener) }

    fun getDownload(id: Int): Download? {
        // Compares against the id's decimal text, so 7 matches request id "7"; returns the first
        // match in map order, or null.
        return downloads.values.find { it.request.id == id.toString() }
    }

    fun isDownloadCompleted(id: Int): Boolean {
        val downloadItem = downloads.values.find { it.request.id == id.toString() }
        // False both when no download has this id and when it exists in any state other than
        // completed.
        return downloadItem != null && downloadItem.state == Download.STATE_COMPLETED
    }

    private fun upgradeActionFile(
        fileName: String,
        actionIndex: DefaultDownloadIndex,
        addNewDownloadsAsCompleted: Boolean
    ) {
        // ExoPlayer 2.19 has no ActionFileUpgradeUtil any more (it moved the action files of ExoPlayer < 2.10 into
        // the index); such a file is left as it is.
    }

    /**
     * Inner so that its callbacks write the enclosing repository's map and reach its listeners.
     */
    inner class DownloadStateListener : DownloadManager.Listener {
        override fun onInitialized(manager: DownloadManager) {
        }

        override fun onWaitingForRequirementsChanged(downloadManager: DownloadManager, isIdle: Boolean) {}
        override fun onDownloadRemoved(manager: DownloadManager, download: Download) {
            // Removes by URI before notifying, so listeners that query the repository no longer
            // find the entry.
            downloads.remove(download.request.uri)
            for (listener in listeners) {
                listener.onDownloadChanged(
                    download, DownloadChangeListener.ChangeType.DOWNLOAD_REMOVED
                )
            }
        }

        override fun onDownloadChanged(manager: DownloadManager, download: Download, e: Exception?) {
            // Stores the snapshot before any listener runs; with a non-null exception every
            // listener gets onDownloadFailed first and then onDownloadChanged, so a failure
            // produces two calls per listener.
            downloads.put(download.request.uri, download)
            if (e != null) {
                for (listener in listeners) {
                    listener.onDownloadFailed(download, e)
                }
            }
            for (listener in listeners) {
                listener.onDownloadChanged(
                    download,
                    DownloadChangeListener.ChangeType.STATE_CHANGED
                )
            }
        }

    }
}
