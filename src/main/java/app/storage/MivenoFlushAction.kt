/*
 * Clears the storage's miveno DAO and then its miveno category DAO, in that order.
 */
package app.storage

import kotlinx.coroutines.CoroutineScope

internal class MivenoFlushAction(
  private val storage: MivenoDbStorageImpl,
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    storage.mivenoDao.deleteAll()
    storage.mivenoCategoryDao.deleteAll()
  }
}
