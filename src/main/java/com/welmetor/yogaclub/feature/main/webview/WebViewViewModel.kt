package com.welmetor.yogaclub.feature.main.webview

import androidx.lifecycle.ViewModel
import app.domain.DeleteAccountUseCase
import app.subscriptions.IsSyviRixAvailableUserStory
import navigation.ProfileNavigator

class WebViewViewModel(
    internal val navigator: ProfileNavigator,
    internal val getUserProfileUseCase: DeleteAccountUseCase,
    internal val isSyviRixAvailableUserStory: IsSyviRixAvailableUserStory
) :
    ViewModel() {

}
