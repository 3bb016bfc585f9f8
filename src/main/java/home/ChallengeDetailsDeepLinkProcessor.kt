/*
 * Resolves a challenge deep link by loading the challenge by id. When a challenge is found, the
 * handler goes back, enqueues OrientationPortrait and opens the challenge details. When loading
 * fails, the error goes to the model's onError.
 */
package home

import com.welmetor.yogaclub.feature.main.home.presentation.HomeViewModel
import deeplink.DeepLinkAction
import challenge.model.Challenge

class ChallengeDetailsDeepLinkProcessor(
    private val model: HomeViewModel,
    private val deepLinkAction: DeepLinkAction.OpenChallengeDetails
) {

    /**
     * Suspends while the use case looks up the challenge, so navigation only happens after the
     * lookup completes.
     */
    suspend fun process() {
        model
            .getChallengeByIdUseCase(deepLinkAction.challengeId)
            .fold(
                ChallengeDetailsHandler(model, deepLinkAction),
                ChallengeErrorRef(model)
            )
    }

    class ChallengeDetailsHandler(
        private val model: HomeViewModel,
        private val deepLinkAction: DeepLinkAction.OpenChallengeDetails
    ) : (Challenge?) -> Unit {
        override fun invoke(challenge: Challenge?) {
            // A successful lookup that yields null ends here quietly, with no navigation and no
            // error reported.
            challenge ?: return
            model.navigator.back()
            model.events.enqueue(OrientationPortrait)
            model.navigator.openChallengeDetails(challenge.title, deepLinkAction.challengeId)
        }
    }

    class ChallengeErrorRef(private val model: HomeViewModel) : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            model.onError(throwable)
        }
    }
}
