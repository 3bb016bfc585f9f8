package player.download

import app.downloads.DownloadState

/**
 * Слушатель состояния загрузки, который ничего не делает.
 */
object DownloadStateNoOpListener : (DownloadState) -> Unit {
    override fun invoke(state: DownloadState) = Unit
}
