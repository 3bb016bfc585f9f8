/*
 * Reads lessonDuration from an input cast to PlayerViewState; any other input fails the cast.
 */
package com.welmetor.yogaclub.feature.player.presentation

import androidx.arch.core.util.Function
import app.player.flow.PlayerViewState

class ItemFieldSelectorQ<I, O> : Function<I, O> {

    override fun apply(source: I): O = (source as PlayerViewState).lessonDuration as O
}
