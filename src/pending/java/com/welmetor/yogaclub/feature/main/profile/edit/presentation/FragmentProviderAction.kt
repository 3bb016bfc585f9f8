package com.welmetor.yogaclub.feature.main.profile.edit.presentation

import androidx.fragment.app.o

class FragmentProviderAction(private val fragment: o) : () -> o {
    override fun invoke(): o {
        return fragment
    }
}
