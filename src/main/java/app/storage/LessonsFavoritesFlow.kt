/*
 * Turns an untyped source flow of lesson database rows into a flow of Lesson models. Each collect
 * call wraps the downstream collector in a LessonsMapCollector. For every value the source emits,
 * it reads the topic and type join lists from storage, converts the rows with them, and passes the
 * resulting list downstream.
 */
package app.storage

import app.lessons.model.Lesson
import com.welmetor.yogaclub.data.storage.database.entities.LessonDbEntity
import storage.LessonsDBStorageImpl as LessonsDbStorageImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LessonsFavoritesFlow(
  private val source: Flow<Any?>,
  private val storage: LessonsDbStorageImpl
) : Flow<List<Lesson>> {

  class LessonsMapCollector(
    private val downstream: FlowCollector<List<Lesson>>,
    private val storage: LessonsDbStorageImpl
  ) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
      // A null source value is treated as an empty lesson list
      val lessonsList = value as List<LessonDbEntity>? ?: emptyList()
      // The join lists are read again on every emission, so each converted list uses what storage
      // holds at that moment.
      val topicsList = storage.getLessonsJoinedTopics()
      val typesList = storage.getLessonsJoinedTypes()
      val result = with(storage) { lessonsList.toLessonModels(topicsList, typesList) }
      downstream.emit(result)
    }
  }

  override suspend fun collect(collector: FlowCollector<List<Lesson>>) {
    // Each collect call builds a new mapper around its own collector.
    source.collect(LessonsMapCollector(collector, storage))
  }
}
