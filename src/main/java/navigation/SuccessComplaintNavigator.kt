package navigation

/** Leaves the "complaint sent" screen. */
interface SuccessComplaintNavigator {
    fun close()
}
