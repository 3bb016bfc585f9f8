/*
 * Wraps PlayerFragment.onBackPressed as a no-argument function to pass as a callback.
 */
package com.welmetor.yogaclub.feature.player.presentation

class OnBackPressedReference(private val fragment: PlayerFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.onBackPressed()
    }
}
