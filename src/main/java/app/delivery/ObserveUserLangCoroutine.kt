/*
 * Stores a successfully loaded, non-null language on the view model and starts the matching
 * subscription video; failures are ignored.
 */
package app.delivery

import app.model.Language
import com.welmetor.yogaclub.R
import com.welmetor.yogaclub.feature.subscriptions.presentation.SubscriptionsViewModel
import com.welmetor.yogaclub.feature.subscriptions.presentation.playRawVideo
import either.Either
import either.onSuccess

internal suspend fun observeUserLangCoroutine(
  flow: Either<Throwable, Language?>,
  viewModel: SubscriptionsViewModel,
) {
  val onLanguageLoaded: (Language?) -> Unit =
      { item: Language? ->
          if(item != null) {
              viewModel.language = item;
              // Russian picks the Russian video; every other language falls back to the English
              // one.
              viewModel.playerDelegate.playRawVideo(if (item == Language.RU) R.raw.subscription_video_ru else R.raw.subscription_video_en)
            }
        }
  flow.onSuccess(onLanguageLoaded)
}
