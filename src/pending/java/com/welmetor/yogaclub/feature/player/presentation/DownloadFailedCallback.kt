/*
 * On a download failure, runs the callback first, then passes the exception to the view model's
 * handleError.
 */
package com.welmetor.yogaclub.feature.player.presentation

class DownloadFailedCallback(
    private val callback: () -> Unit,
    private val viewModel: PlayerViewModel
) : Function1<Exception, Unit> {

    override fun invoke(it: Exception) {
        callback.invoke()
        viewModel.handleError(it)
    }
}
