/*
 * Gives callers the navigator, with a NoOpCallback as the initial BaseViewModel state and no
 * behaviour of its own.
 */
package com.welmetor.yogaclub.feature.main.complaint.success.presentation

import app.common.observers.BaseViewModel
import navigation.SuccessComplaintNavigator
import success.NoOpCallback

internal class SuccessComplaintViewModel(
    val navigator: SuccessComplaintNavigator
) : BaseViewModel<NoOpCallback>(NoOpCallback())
