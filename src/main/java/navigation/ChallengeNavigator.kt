package navigation

/** Where the challenges list leads. */
interface ChallengeNavigator {
    fun openFilters()
    fun openChallengeDetails(challengeId: Int)
    fun openSearch()
    fun openProfile()
}
