/*
 * Returns the same held Fragment on every call, as a zero-argument function.
 */
package com.welmetor.yogaclub.feature.player.presentation

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment
) : Function0<Fragment> {

    override fun invoke(): Fragment = fragment
}
