package navigation

/** Where the challenge details lead. */
interface ChallengeDetailsNavigator {
    fun pop()
}
