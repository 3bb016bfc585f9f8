package zenvizo

/** Where the guided lesson leads (its ViewModel and helpers call these). */
interface Navigator3 {
    fun back()
    fun navigateToNextStep()
    fun openLessonPlayer()
    fun openLessonResult()
    fun openLessonResultWithImage(lessonId: Long, progress: Int, imageLink: String)
    fun openLessonResultWithImages(images: Iterable<String>, lessonId: Long, progress: Int, imageLink: String?)
}
