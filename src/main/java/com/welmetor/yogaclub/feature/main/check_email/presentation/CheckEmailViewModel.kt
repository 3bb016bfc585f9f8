package com.welmetor.yogaclub.feature.main.check_email.presentation

import app.common.observers.BaseViewModel
import checkemail2.NoOpCallbacks
import navigation.CheckEmailNavigator

/** "Check your mail": nothing to load; Return goes where the screen was opened from. */
class CheckEmailViewModel(
    val navigator: CheckEmailNavigator
) : BaseViewModel<NoOpCallbacks>(NoOpCallbacks())
