/*
 * Holds a filtered challenge list alongside its existing topics and durations.
 */
package app.challenges

import challenge.model.Challenge
import challenge.model.ChallengeTopic

data class FilteredContentChallenges(
    val challenges: List<Challenge>,
    val existingTopics: List<ChallengeTopic>,
    val existingDurations: List<Int>
)
