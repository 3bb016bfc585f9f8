package player.download

import android.content.Intent
import android.net.Uri
import app.downloads.DownloadState
import app.player.DownloadRepository
import com.welmetor.yogaclub.feature.player.service.VideoDownloadService
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Delegate, который управляет состоянием загрузки видео конкретного урока.
 * Сам читает прогресс загрузки и преобразует его в [DownloadState].
 */
class VideoDownloadDelegate(
    private val videoDownloadManager: DownloadRepository,
) : DownloadRepository.DownloadChangeListener {

    var trackedDownloadId: Int? = null
    private var downloadJob: Job? = null
    private lateinit var scope: CoroutineScope
    private lateinit var videoDownloadTickerLoopChannel: ReceiveChannel<Unit>
    private var downloadErrorListener: ((Int, Exception) -> Unit)? = null
    private var stateListener: (DownloadState) -> Unit = DownloadStateDefaultListener

    // region DownloadChangeListener

    override fun onDownloadChanged(
        download: Download,
        changeType: DownloadRepository.DownloadChangeListener.ChangeType
    ) {
        val downloadId = download.request.id.toIntOrNull() ?: return

        when (changeType) {
            DownloadRepository.DownloadChangeListener.ChangeType.STATE_CHANGED -> {
                downloadJob?.cancel()

                val currentState = toDownloadState(download)
                // Если загрузка в процессе и мы следим за ней, запускаем ее мониторинг
                if (currentState is DownloadState.InProgress &&
                    trackedDownloadId != null &&
                    downloadId == trackedDownloadId
                ) {
                    downloadJob = startTickerLoop(download)
                }

                // 3 — загрузка завершена
                if (download.state == 3) {
                    stateListener(DownloadState.Downloaded(downloadId))
                }
            }

            DownloadRepository.DownloadChangeListener.ChangeType.DOWNLOAD_REMOVED -> {
                downloadJob?.cancel()
                stateListener(DownloadState.NotDownloaded(downloadId))
            }
        }
    }

    override fun onDownloadFailed(download: Download, exception: Exception) {
        val id = download.request.id.toInt()
        downloadErrorListener?.invoke(id, exception)
    }

    // endregion

    // region API

    /**
     * Добавляет новую загрузку или возобновляет существующую.
     * @param downloadId ID урока.
     * @param lessonUrl Полный URL видео урока.
     */
    fun startDownload(downloadId: Int, lessonUrl: String) {
        val uri = Uri.parse(lessonUrl)
        val existingDownload = videoDownloadManager.downloads[uri]

        // Если загрузки нет или она завершилась ошибкой (4), создаем новый запрос.
        // Иначе используем существующий запрос.
        val request = if (existingDownload == null || existingDownload.state == 4) {
            DownloadRequest.Builder(downloadId.toString(), uri).build()
        } else {
            existingDownload.request
        }

        val context = videoDownloadManager.context
        Util.startForegroundService(
            context,
            Intent(context, VideoDownloadService::class.java).setAction("com.google.android.exoplayer.downloadService.action.ADD_DOWNLOAD")
                .putExtra("download_request", request)
                .putExtra("stop_reason", 0)
        )
    }

    /**
     * Маппит состояние из ExoPlayer в наш чистый [DownloadState].
     */
    fun toDownloadState(download: Download?): DownloadState {
        if (download == null) return DownloadState.NotDownloaded()

        val id = download.request.id.toIntOrNull() ?: return DownloadState.NotDownloaded()

        return when (download.state) {
            // в очереди, остановлена, загружается
            0, 1, 2 -> {
                val progress = download.percentDownloaded.toInt()
                DownloadState.InProgress(progress)
            }

            // завершена
            3 -> DownloadState.Downloaded(id)
            // ошибка, перезапуск
            4, 7 -> {
                DownloadState.InProgress(download.percentDownloaded.toInt())
            }

            else -> DownloadState.NotDownloaded()
        }
    }

    /**
     * [DownloadState] для конкретной загрузки по заданному ID.
     * @param downloadId ID загрузки
     */
    fun getDownloadState(downloadId: Int): DownloadState =
        toDownloadState(videoDownloadManager.getDownload(downloadId))

    /**
     * Связывает Delegate с жизненным циклом.
     * Коллбэк [downloadStateListener] вызывается при каждом новом состоянии.
     * @param downloadStateListener вызывается при каждой смене состояния (как по событию, так и по тику)
     */
    fun attach(
        scope: CoroutineScope,
        downloadStateListener: (DownloadState) -> Unit,
        onDownloadFailed: ((downloadId: Int, exception: Exception) -> Unit)?
    ) {
        this.scope = scope
        stateListener = downloadStateListener
        downloadErrorListener = onDownloadFailed
        videoDownloadTickerLoopChannel = ticker(200, context = scope.coroutineContext)
        videoDownloadManager.addDownloadChangeListener(this)
    }

    /**
     * Отвязывает все коллбэки и отменяет отслеживание загрузки.
     */
    fun detach() {
        videoDownloadManager.removeDownloadChangeListener(this)
        stateListener = DownloadStateResetListener
        downloadErrorListener = null
        downloadJob?.cancel()
    }

    /**
     * Удаляет загрузку, инициируя отправку intent'а в DownloadService.
     * @param gcsId ID урока.
     */
    fun removeDownload(gcsId: Int) {
        val download = videoDownloadManager.getDownload(gcsId)
        if (download != null) {
            val context = videoDownloadManager.context
            Util.startForegroundService(
                context,
                Intent(context, VideoDownloadService::class.java).setAction("com.google.android.exoplayer.downloadService.action.REMOVE_DOWNLOAD")
                    .putExtra("content_id", download.request.id)
            )
        }
    }

    /**
     * Начинает отслеживать прогресс для [downloadId].
     * Текущий прогресс читается по тикам [videoDownloadTickerLoopChannel].
     * При завершении загрузки сообщает итоговое состояние.
     * @param downloadId ID текущего урока.
     */
    fun trackDownload(downloadId: Int) {
        downloadJob?.cancel() // Отменяем предыдущую слежку, если была
        val download = videoDownloadManager.getDownload(downloadId) ?: return

        trackedDownloadId = downloadId
        downloadJob = startTickerLoop(download)
    }

    // endregion

    /**
     * Возвращает URL загрузки для [downloadId].
     */
    fun getDownloadUrl(downloadId: Int): String? {
        val download = videoDownloadManager.getDownload(downloadId)
        return download?.request?.uri?.toString()
    }

    // region Tracking

    private fun startTickerLoop(download: Download): Job =
        scope.launch {
            for (tick in videoDownloadTickerLoopChannel) {
                // Убеждаемся, что мы все еще следим за тем же downloadId
                if (trackedDownloadId == null || download.request.id.toIntOrNull() != trackedDownloadId) {
                    return@launch
                }

                // Сообщаем текущий прогресс
                stateListener.invoke(
                    DownloadState.InProgress(download.percentDownloaded.roundToInt())
                )

                // Продолжаем, только пока идет загрузка (2) и прогресс не достиг 100
                val isFinished =
                    download.state != 2 || download.percentDownloaded.toInt() == 100
                if (isFinished) {
                    stateListener.invoke(toDownloadState(download))
                    return@launch
                }
            }
        }

    // endregion Tracking

    private object DownloadStateResetListener : (DownloadState) -> Unit {
        override fun invoke(state: DownloadState) = Unit
    }

    private object DownloadStateDefaultListener : (DownloadState) -> Unit {
        override fun invoke(state: DownloadState) = Unit
    }

    companion object
}
