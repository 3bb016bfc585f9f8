package navigation

/** The way out of the full reward screen. */
interface FullRewardNavigator {
    fun close()
}
