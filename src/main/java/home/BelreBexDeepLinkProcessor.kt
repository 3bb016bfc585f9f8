/*
 * Handles an OpenBelreBex deep link by going back from the current screen, enqueuing
 * OrientationPortrait, then opening the asana the link names.
 */
package home

import com.welmetor.yogaclub.feature.main.home.presentation.HomeViewModel
import deeplink.DeepLinkAction

class BelreBexDeepLinkProcessor(
    private val model: HomeViewModel,
    private val deepLinkAction: DeepLinkAction.OpenBelreBex
) {

    fun process() {
        model.navigator.back()
        model.events.enqueue(OrientationPortrait)
        model.navigator.openBelreBex(deepLinkAction.asanaId)
    }

}
