/*
 * Only the success branch is handled. A non-null language is stored in the view model and starts
 * the subscription video, the Russian one for Language.RU and the English one otherwise; a null
 * language changes nothing.
 */
package app.subscriptions.management

import app.model.Language
import com.welmetor.yogaclub.R
import com.welmetor.yogaclub.feature.main.profile.subscriptionmanagement.SubscriptionManagementViewModel
import either.Either
import either.onSuccess

internal fun SubscriptionManagementViewModel.observeUserLangCoroutine(flow: Either<Throwable, Language?>) =
    flow.onSuccess {
        if (it != null) {
            language = it
            playerDelegate.playVideo(
                if (language == Language.RU)
                    R.raw.subscription_video_ru else R.raw.subscription_video_en
            )
        }
    }
