/*
 * Casts each emitted value to Either, whatever T is, and passes it to onSuccess with a
 * ProgressSetter; a value that is not an Either throws ClassCastException.
 */
package com.welmetor.yogaclub.feature.player.presentation

import either.Either
import either.onSuccess
import kotlinx.coroutines.flow.FlowCollector

internal class PlayerStateCollector<T>(private val viewModel: PlayerViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as Either<*, *>).onSuccess(ProgressSetter(viewModel))
    }

}
