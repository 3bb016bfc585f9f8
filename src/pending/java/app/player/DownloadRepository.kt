package app.player

import android.content.Context
import g7.e_2
import g7.i_2
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

class DownloadRepository(
    val context: Context,
    val downloadDirectory: File,
    val exoDatabaseProvider: h6.b_2,
    downloadManager: i_2
) {
    companion object {
        private const val DOWNLOAD_ACTION_FILE = "actions"
        private const val TRACKED_ACTION_FILE_NAME = "tracked_actions"

        fun isNoSpaceError(exception: Exception) : Boolean {
            if (exception !is c8.b_2.a_2) return false

            val message = exception.message
            if (message != null && message.contains("ENOSPC")) {
                return true
            }
            return false
        }
    }

    val listeners = CopyOnWriteArraySet<DownloadChangeListener>()
    val downloads = ConcurrentHashMap<String, e_2>()

    interface DownloadChangeListener {
        /**
         * Called when download change occurs.
         *
         * @param download The state of the download.
         */
        fun onDownloadChanged(download: e_2, changeType: ChangeType)

        /**
         * Called when download in a failed state.
         *
         * @param download The state of the download.
         * @param finalException The [Exception] that caused the download to fail.
         */
        fun onDownloadFailed(download: e_2, finalException: Exception)

        enum class ChangeType {
            CHANGED,
            REMOVED
        }
    }

    init {
        var downloadIndex = downloadManager.b
        val actionIndex = g7.c_2(exoDatabaseProvider)
        upgradeActionFile( /* fileName= */DOWNLOAD_ACTION_FILE, actionIndex,  /* addNewDownloadsAsCompleted= */false)
        upgradeActionFile(
            /* fileName= */TRACKED_ACTION_FILE_NAME, actionIndex,  /* addNewDownloadsAsCompleted= */true
        )
        downloadManager
            .e.add(DownloadStateListener())
        var cursor: g7.f_2
        try {
            cursor = (downloadIndex as g7.c_2).g(IntArray(0))
            cursor.use {
                while ((it as g7.c_2.a_2).i()) {
                    val newDownload: e_2 = it.a();
                    vr.a_2.a("this = ${this} loading id =${newDownload.a.u} state = ${newDownload.b}");
                    downloads[newDownload.a.v] =
                        newDownload
                }
            }
        } catch (e: IOException) {
            vr.a_2.d(e, "Failed to query downloads")
        }
    }

    fun getDownload(id: Int): e_2? {
        return downloads.values.find { it.a.u == id.toString() }
    }

    fun isDownloadCompleted(id: Int): Boolean {
        val downloadItem = downloads.values.find { it.a.u == id.toString() }
        return downloadItem != null && downloadItem.b == 3
    }

    private fun upgradeActionFile(
        fileName: String,
        actionIndex: g7.c_2,
        addNewDownloadsAsCompleted: Boolean
    ) {
        try {
            g7.b_2.a(
                File(downloadDirectory, fileName),
                actionIndex,
                addNewDownloadsAsCompleted
            )
        } catch (e: IOException) {
            vr.a_2.d(e, j.f_2.a("Failed to upgrade action file: ",fileName));
        }
    }

    inner class DownloadStateListener : i_2.c_2 {
        override fun a(manager: i_2) {
        }

        override fun b(downloadManager: i_2, isIdle: Boolean) {}
        override fun c(manager: i_2, download: e_2) {
            downloads.remove(download.a.v)
            for (listener in listeners) {
                listener.onDownloadChanged(
                    download, DownloadChangeListener.ChangeType.REMOVED
                )
            }
        }

        override fun d(manager: i_2, download: e_2, e: Exception?) {
            downloads.put(download.a.v, download)
            if (e != null) {
                for (listener in listeners) {
                    listener.onDownloadFailed(download, e)
                }
            }
            for (listener in listeners) {
                listener.onDownloadChanged(
                    download,
                    DownloadChangeListener.ChangeType.CHANGED
                )
            }
        }

        override fun e() {}
        override fun f() {}
        override fun g() {}
    }
}
