/*
 * Adapts a no-argument callback to a Unit-taking function and ignores the argument.
 */
package com.welmetor.yogaclub.feature.player.presentation

class DownloadCompletedCallback(
    private val callback: () -> Unit
) : Function1<Unit, Unit> {

    override fun invoke(it: Unit) {
        callback.invoke()
    }
}
