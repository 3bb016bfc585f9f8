/*
 * Sends the result of deep-link parsing to the matching processor. Only a successful, non-null
 * action is acted on, so a failure or a null action is just logged. Each handled action runs in
 * its own coroutine in the model's viewModelScope. That means observe returns before the processor
 * finishes, and the work is cancelled along with the view model.
 */
package home

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.welmetor.yogaclub.feature.main.home.presentation.HomeViewModel
import deeplink.DeepLinkAction
import either.Either
import either.onSuccess
import kotlinx.coroutines.launch

class DeepLinkObserver(private val model: HomeViewModel) {

    suspend fun observe(result: Either<Exception, DeepLinkAction?>) {
        Log.d("DeepLinkProcessor", "HomeViewModel result = $result")
        result.onSuccess { it?.let(DeepLinkActionHandler(model)) }
    }

    class DeepLinkActionHandler(private val model: HomeViewModel) : (DeepLinkAction) -> Unit {
        override fun invoke(deepLinkAction: DeepLinkAction) {
            // ResetPassword is matched but deliberately does nothing here.
            when (deepLinkAction) {
                is DeepLinkAction.OpenLessonDetails -> {
                    // The lesson and challenge processors suspend on a lookup, and invoke is not a
                    // suspend function, so each branch launches its work in viewModelScope instead
                    // of calling process directly.
                    model.viewModelScope.launch {
                        LessonDetailsDeepLinkProcessor(model, deepLinkAction).process()
                    }
                }
                is DeepLinkAction.OpenBelreBex -> {
                    Log.d("DeepLinkProcessor", "HomeViewModel processOpenBelreBexDeepLink")
                    model.viewModelScope.launch {
                        BelreBexDeepLinkProcessor(model, deepLinkAction).process()
                    }
                }
                is DeepLinkAction.ResetPassword -> Unit
                is DeepLinkAction.OpenChallengeDetails -> {
                    Log.d("DeepLinkProcessor", "HomeViewModel processOpenChallengeDetailsDeepLink")
                    model.viewModelScope.launch {
                        ChallengeDetailsDeepLinkProcessor(model, deepLinkAction).process()
                    }
                }
            }
        }
    }

}
