package app.domain

/** A challenge day's progress on the server: started, and completed after [duration] seconds. */
interface ChallengeDayProgress {
    suspend fun setChallengeDayCompleted(dayId: Int, duration: Long)
    suspend fun setChallengeDayStarted(dayId: Int)
}
