/*
 * Adapts a no-argument action to a Unit-taking function by running it.
 */
package com.welmetor.yogaclub.feature.player.presentation

internal class PlayerActionCallback(private val action: () -> Unit) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        action.invoke()
    }

}
