package searchui

/** A found lesson as the search list shows it: its name and its topic. */
data class SearchLessonUiEntity(val id: Int, val name: String, val category: String)
