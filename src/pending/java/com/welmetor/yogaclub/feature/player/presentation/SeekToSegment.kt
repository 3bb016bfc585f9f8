/*
 * Seeks the player to the segment that holds the current playback position, found by adding up
 * segment durations in order.
 */
package com.welmetor.yogaclub.feature.player.presentation

import lessons.segmentSource

class SeekToSegment(private val viewModel: PlayerViewModel) : () -> Unit {
    override fun invoke() {
        val currentPositionMs = viewModel.player().currentPosition
        var accumulatedTimeMs = 0L
        var targetSegmentIndex = -1
        // Walk the segments until their summed duration passes the current position.
        do {
            targetSegmentIndex++
            val operationData = segmentSource(viewModel.lessonContent)
            val targetSegment = operationData.segments.getOrNull(targetSegmentIndex)
            // With durations 10000, 20000 and 15000 at position 25000, the loop stops at index 1
            // (sum 30000); a position past the end gives the last index, and an empty list gives
            // 0.
            accumulatedTimeMs += targetSegment?.durationMs ?: 0L
        } while (currentPositionMs >= accumulatedTimeMs && targetSegmentIndex < operationData.segments.lastIndex)

        viewModel.onSeekStarted()
        viewModel.controller.seekToIndex(targetSegmentIndex)
    }
}
