package navigation

/** The complaint form's ways out. */
interface ComplaintNavigator {
    fun back()
    fun openComplaintResult(name: String)
}
