/*
 * Deletes all rows through the storage's lesson, lesson topics list, lesson types, lesson type and
 * lesson topic DAOs, one call after another in that order.
 */
package app.storage

import kotlinx.coroutines.CoroutineScope
import storage.LessonsDBStorageImpl as LessonsDbStorageImpl

internal class LessonsFlushAction(
  private val storage: LessonsDbStorageImpl,
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    storage.apply {
      lessonsDao.deleteAll()
      lessonTopicsListDao.deleteAll()
      lessonTypesDao.deleteAll()
      lessonTypeDao.deleteAll()
      lessonTopicDao.deleteAll()
    }
  }
}
