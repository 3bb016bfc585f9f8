/*
 * Holds one LessonDetails value in the given SessionMemory through a delegated property, and reads
 * or replaces it for ProgressStorage.
 */
package app.storage

import app.domain.ProgressStorage
import app.lesson.model.LessonDetails

internal class LessonDetailsStore(
  memory: SessionMemory,
) : ProgressStorage {
  override fun getProgress(): LessonDetails? = lessonDetails
  override fun setProgress(lesson: LessonDetails) = run { lessonDetails = lesson }

  private val store = memory.mapProperty<LessonDetails>()
  private var lessonDetails by store
}
