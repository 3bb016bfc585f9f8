package com.welmetor.yogaclub.feature.main.webview

import androidx.lifecycle.ViewModel
import app.domain.DeleteAccountUseCase
import app.subscriptions.IsSyviRixAvailableUserStory
import navigation.ProfileNavigator

class WebViewViewModel(
    private val navigator: ProfileNavigator,
    private val getUserProfileUseCase: DeleteAccountUseCase,
    private val isSyviRixAvailableUserStory: IsSyviRixAvailableUserStory
) :
    ViewModel() {

}
