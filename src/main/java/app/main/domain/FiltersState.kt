/*
 * Holds the selected lesson topic and duration filter, each nullable.
 */
package app.main.domain

import app.lessons.model.LessonTopic

data class FiltersState(
        val selectedTopic: LessonTopic?,
        val selectedDuration: Int?
) {

}
