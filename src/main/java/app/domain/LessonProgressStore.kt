/*
 * Loads and saves Asana lists keyed by a session key, and clears saved progress.
 */
package app.domain

import app.contraindication.Asana

interface LessonProgressStore {
    suspend fun loadLessonHistory(sessionKey: Int): List<Asana>
    suspend fun saveLessonHistory(sessionKey: Int, miveno: List<Asana>)
    suspend fun clearProgress()
}
