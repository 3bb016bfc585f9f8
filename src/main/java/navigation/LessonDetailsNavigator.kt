package navigation

/** Where the lesson details screen leads. */
interface LessonDetailsNavigator {
    fun close()
    fun showDouble()
    fun showTriple()
    fun showDoublePopup()
    fun showTriplePopup()
    fun openAsana(id: Long)
    fun openZenviZo()
    fun openLessonPlayer()
}
