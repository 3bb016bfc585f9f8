/*
 * Seeks the player to the chapter that holds the current playback position, found by adding up
 * chapter durations in order.
 */
package com.welmetor.yogaclub.feature.player.presentation

import lessons.chapterSource

class SeekToChapter(private val viewModel: PlayerViewModel) : () -> Unit {
    override fun invoke() {
        val currentPositionMs = viewModel.player().currentPosition
        var accumulatedTimeMs = 0L
        var targetChapterIndex = -1
        // Walk the chapters until their summed duration passes the current position.
        do {
            targetChapterIndex++
            val operationData = chapterSource(viewModel.lessonContent)
            val targetChapter = operationData.chapters.getOrNull(targetChapterIndex)
            // With durations 10000, 20000 and 15000 at position 25000, the loop stops at index 1
            // (sum 30000); a position past the end gives the last index, and an empty list gives
            // 0.
            accumulatedTimeMs += targetChapter?.durationMs ?: 0L
        } while (currentPositionMs >= accumulatedTimeMs && targetChapterIndex < operationData.chapters.lastIndex)

        viewModel.onSeekStarted()
        viewModel.controller.seekToIndex(targetChapterIndex)
    }
}
