/*
 * Wraps one fixed Fragment as a function that returns that same instance on every call.
 */
package com.welmetor.yogaclub.feature.main.profile.edit.presentation

import androidx.fragment.app.Fragment

class FragmentProviderAction(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
