/*
 * Keeps a ProfileNavigator, a GetUserProfileUseCase and an IsSyviRixAvailableUserStory as
 * properties of an Android ViewModel, which has no logic of its own.
 */
package com.welmetor.yogaclub.feature.main.webview

import androidx.lifecycle.ViewModel
import app.domain.GetUserProfileUseCase
import app.subscriptions.IsSyviRixAvailableUserStory
import navigation.ProfileNavigator

/**
 * The dependencies are internal, so other code in the same module reads them directly; the class
 * adds no state or methods.
 */
class WebViewViewModel(
    internal val navigator: ProfileNavigator,
    internal val getUserProfileUseCase: GetUserProfileUseCase,
    internal val isSyviRixAvailableUserStory: IsSyviRixAvailableUserStory
) :
    ViewModel() {

}
