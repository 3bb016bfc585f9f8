/*
 * Builds the challenge list for an optional topic and duration, along with the topics and
 * durations the filter screen can offer. It reads the stored challenges through the concrete
 * repository implementation, filters them in memory, and derives both option lists from what it
 * found.
 */
package app.main.usecase

import app.cache2.ChallengesRepositoryImpl
import app.challenges.FilteredContentChallenges
import app.domain.ProgressDao
import challenge.model.ChallengeTopic
import usecase.UseCase

class GetFilteredChallengesUseCase(
    private val repository: ChallengesRepository
) : UseCase<GetFilteredChallengesUseCase.ChallengeParams, FilteredContentChallenges>() {

    override suspend fun executeOnBackground(params: ChallengeParams): FilteredContentChallenges {
        // The cast throws unless the injected repository is a ChallengesRepositoryImpl, whose
        // storage is needed below.
        val repository = repository as ChallengesRepositoryImpl

        val challenges = if (params.topicId != null || params.durationId != null) {
            repository.challengesStorage.getChallengesByFilter(params.topicId, params.durationId)
        } else {
            repository.challengesStorage.getChallenges()
        }

        // With both filters set, durations are taken from the whole topic, so picking 7 days in a
        // topic holding 7- and 30-day challenges still offers 30.
        val durationCriterion = if (params.topicId != null && params.durationId != null) {
            repository.challengesStorage.getChallengesByFilter(params.topicId, null)
        } else {
            challenges
        }

        // Int.MAX_VALUE always comes first, followed by the distinct durations found
        val compiledDuration = durationCriterion.map { it.daysCount }.toMutableSet().let {
            // The set keeps first-seen order: lengths 7, 30, 7 give [Int.MAX_VALUE, 7, 30].
            listOf(Int.MAX_VALUE) + it.toList()
        }

        return FilteredContentChallenges(
            challenges = challenges,
            existingTopics = challenges.map { it.topic }.toSet().sortedWith(ChallengeComparator()),
            existingDurations = compiledDuration
        )
    }

    /** The stored challenges of a topic and (or) a length; null matches any. */
    private suspend fun ProgressDao.getChallengesByFilter(topicId: Int?, durationId: Int?) =
        getChallenges().filter { (topicId == null || it.topic.id == topicId) && (durationId == null || it.daysCount == durationId) }

    /**
     * Orders topics alphabetically by name.
     */
    class ChallengeComparator : Comparator<ChallengeTopic> {

        override fun compare(a: ChallengeTopic, b: ChallengeTopic): Int {
            return compareValues(a.name, b.name)
        }
    }

    class ChallengeParams(
        val topicId: Int?,
        val durationId: Int?
    )
}
