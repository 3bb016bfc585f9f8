package app.lesson

import kotlinx.coroutines.flow.Flow
import time.Timestamp2

interface LessonStorage {
    suspend fun upsertLesson(entity: Timestamp2)
    suspend fun upsertLessonId(id: Int)
    suspend fun deleteLessonId(id: Int)

    fun observeLessonsForType0(): Flow<Timestamp2?>
    fun observeLatestIdForType0(): Flow<Int?>

    fun observeLessonsForType1(): Flow<Timestamp2?>
    fun observeLatestIdForType1(): Flow<Int?>

    fun observeLessonsForType2(): Flow<Timestamp2?>
    fun observeLatestIdForType2(): Flow<Int?>

    suspend fun updateLessonId(entity: Int)
    suspend fun updateLesson(entity: Timestamp2)

    suspend fun deleteLesson(entity: Timestamp2)

}
