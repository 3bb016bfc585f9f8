/*
 * Loads and saves the list of Asana entries stored under a lesson id.
 */
package app.domain

import app.contraindication.Asana

interface LessonHistoryStore {
    suspend fun loadMiveno(lessonId: Int): List<Asana>
    suspend fun saveMiveno(lessonId: Int, miveno: List<Asana>)
}
