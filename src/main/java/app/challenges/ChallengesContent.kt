/*
 * Bundles challenge topics, available durations, active challenges and all challenges into one
 * value.
 */
package app.challenges

import challenge.model.Challenge
import challenge.model.ChallengeTopic

data class ChallengesContent(
    val topics: List<ChallengeTopic>,
    val challengesDurations: List<Int>,
    val activeChallenges: List<Challenge>,
    val challenges: List<Challenge>
)
