package app.asana.details

/** Where the asana details lead: back, the asana's video, a lesson that contains the asana. */
interface AsanaNavigator {
    fun back()
    fun playAsanaVideo()
    /**
     * Opens the lesson [lessonId] whose details screen is titled [title].
     */
    fun openLessonDetails(title: String, lessonId: Int)
}
