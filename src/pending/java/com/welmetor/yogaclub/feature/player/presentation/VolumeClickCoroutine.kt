/*
 * Turns each volume-button position from the view model into an opened volume dialog and a queued
 * ShowVolumePopup event; run suspends while collecting.
 */
package com.welmetor.yogaclub.feature.player.presentation

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class VolumeClickCoroutine(private val viewModel: PlayerViewModel) {

    suspend fun run() {
        viewModel.volumeButtonPosition.collect(VolumeCollector(viewModel))
    }

    class VolumeCollector(private val viewModel: PlayerViewModel) : FlowCollector<Pair<Int, Int>> {
        override suspend fun emit(value: Pair<Int, Int>) {
            // State is marked opened before the event is queued.
            viewModel.setState(viewModel.getState().copy(
                isVolumeDialogOpened = true
            ))

            val eventQueue = viewModel.eventQueue
            val (x, y) = value
            // first() waits for the current volume setting before the event is built.
            val event = PlayerEvent.ShowVolumePopup(
                y = y,
                x = x,
                isVolumeOn = viewModel.volumeSettings.isVolumeOn().first()
            )
            eventQueue.enqueue(event)
        }
    }
}
