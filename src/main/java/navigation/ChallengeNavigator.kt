package navigation

/** Where the challenges list leads, and a challenge day (closing it, another challenge's day). */
interface ChallengeNavigator {
    fun openFilters()
    fun openChallengeDetails(challengeId: Int)
    fun openSearch()
    fun openProfile()
    fun close()
    fun navigateToChallengeDay(challengeId: Int, dayPosition: Int)
}
