package navigation

/** Where the search screens lead: back, and the details of a found lesson or asana. */
interface SearchNavigator {
    fun back()
    fun goBack()
    fun openLessonDetails(title: String, lessonId: Int)
    fun openBelreBex(asanaId: Long)
}
