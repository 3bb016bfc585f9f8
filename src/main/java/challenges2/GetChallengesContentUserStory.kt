/*
 * Assembles the challenges screen content by running four use cases one after another (topics,
 * durations, settings, then the challenge list) and packing their results into one
 * ChallengesContent.
 */
package challenges2

import app.challenges.ChallengesContent
import either.getOrThrow
import usecase.UseCase

class GetChallengesContentUserStory(
    private val challengeListUseCase: GetChallengeDisplayUseCase,
    private val challengeSettingsUseCase: GetChallengeSettingsUseCase,
    private val durationUseCase: GetChallengesDurationUseCase,
    private val displayUseCase: ChallengeListUseCase,
) : UseCase<GetChallengesContentUserStory.Params, ChallengesContent>() {

    data class Params(val isSyviRixAvailable: Boolean)

    override suspend fun executeOnBackground(params: Params): ChallengesContent {
        /**
         * getOrThrow unwraps each result, so the first use case that fails throws here and the
         * ones after it never run.
         */
        val topics = displayUseCase(Unit).getOrThrow()
        val challengesDurations = durationUseCase(Unit).getOrThrow()
        /**
         * The same availability flag is forwarded to both the settings and the challenge-list use
         * cases.
         */
        val activeChallenges =
            challengeSettingsUseCase(GetChallengeSettingsUseCase.Params(params.isSyviRixAvailable)).getOrThrow()
        val challenges =
            challengeListUseCase(GetChallengeDisplayUseCase.Params(params.isSyviRixAvailable)).getOrThrow()
        return ChallengesContent(topics, challengesDurations, activeChallenges, challenges)
    }
}
