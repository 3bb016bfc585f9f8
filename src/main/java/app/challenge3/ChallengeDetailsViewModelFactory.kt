/*
 * Builds the requested view model by reflection, passing the challenge slug, challenge id,
 * navigator, both use cases, the availability story and the resource provider to a constructor
 * that takes exactly those seven types in that order. The slug and id are mutable and default to
 * an empty string and -1, so they must be assigned before the provider first calls create.
 */
package app.challenge3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import challenge.details.domain.ChallengeDetailsUseCase
import challenge.details.domain.ObserveChallengeDaysUseCase
import navigation.ChallengeDetailsNavigator
import resources.ResourceProvider
import app.subscriptions.IsSyviRixAvailableUserStory

class ChallengeDetailsViewModelFactory(
    val navigator: ChallengeDetailsNavigator,
    val challengeDetailsUseCase: ChallengeDetailsUseCase,
    val challengeDaysFetcher: ObserveChallengeDaysUseCase,
    val contentProvider: IsSyviRixAvailableUserStory,
    val resourceProvider: ResourceProvider
) : ViewModelProvider.Factory {

    var challengeSlug = ""
    var challengeId = -1

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Int::class.java is the primitive int type, so the target constructor needs a non-null
        // Int parameter. Any other signature makes getConstructor throw NoSuchMethodException.
        return modelClass.getConstructor(
            String::class.java,
            Int::class.java,
            ChallengeDetailsNavigator::class.java,
            ChallengeDetailsUseCase::class.java,
            ObserveChallengeDaysUseCase::class.java,
            IsSyviRixAvailableUserStory::class.java,
            ResourceProvider::class.java
        )
            .newInstance(
                challengeSlug,
                challengeId,
                navigator,
                challengeDetailsUseCase,
                challengeDaysFetcher,
                contentProvider,
                resourceProvider
            )
    }
}
