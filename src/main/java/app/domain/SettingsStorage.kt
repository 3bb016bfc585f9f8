/*
 * Declares the app's persistent settings and counters: most values are read as flows and written
 * through suspending setters. Alongside them sit reset and clear operations, the stored language,
 * user token and id, recent lesson data, sound values and review state. Reading through flows lets
 * callers react when a value changes instead of polling.
 */
package app.domain

import app.model.Language
import kotlinx.coroutines.flow.Flow

interface SettingsStorage {
    suspend fun setLanguage(language: Language)
    suspend fun setLocale(locale: String)
    val userLanguage: Flow<Language>
    val language: Flow<String>
    val daysCount: Flow<Int>
    val weekCount: Flow<Int>
    val lessonsCount: Flow<Int>
    /**
     * Nullable, matching setStreak(Int?), so collectors must handle a streak with no value.
     */
    fun getStreak(): Flow<Int?>
    val trainingTime: Flow<Int>
    val minutesCount: Flow<Int>
    val sessionsCount: Flow<Int>
    val repeatsCount: Flow<Int>
    val timeZone: Flow<String>
    val theme: Flow<String>
    val difficulty: Flow<Int>
    val timeOfDay: Flow<Int>
    val restDuration: Flow<Int>
    val vibrationEnabled: Flow<Boolean>
    val soundsEnabled: Flow<Boolean>
    val firstOpenedTime: Flow<Long>
    val lastOpenedTime: Flow<Long>
    val dailyGoal: Flow<Int>
    val darkMode: Flow<Boolean>
    val notificationsEnabled: Flow<Boolean>
    suspend fun setWeekCount(value: Int)
    suspend fun setLessonsCount(value: Int)
    suspend fun setStreak(value: Int?)
    suspend fun setTrainingTime(value: Int)
    suspend fun setMinutesCount(value: Int)
    suspend fun setSessionsCount(value: Int)
    suspend fun setTimeZone(value: String)
    suspend fun setTheme(value: String)
    /**
     * Accepts Int? while difficulty emits a non-null Int; what a stored null reads back as is left
     * to the implementation.
     */
    suspend fun setDifficulty(value: Int?)
    suspend fun setRestDuration(value: Int)
    suspend fun setVibrationEnabled(value: Boolean)
    suspend fun setSoundsEnabled(value: Boolean)
    suspend fun setFirstOpenedTime(value: Long)
    suspend fun setLastOpenedTime(value: Long)
    val lastReadTimestamp: Flow<Long>
    suspend fun setLastReadTimestamp(value: Long)
    suspend fun setDailyGoal(value: Int)
    suspend fun setNotificationsEnabled(value: Boolean)
    /**
     * These reset and clear methods take no arguments; which keys each one wipes is left to the
     * implementation.
     */
    suspend fun resetSettings()
    suspend fun resetDailyGoal()
    suspend fun resetStreak()
    suspend fun clearCache()
    suspend fun clearSettings()
    suspend fun updateDaysCount()
    /**
     * Nullable unlike userLanguage, so collectors must handle a null Language.
     */
    fun observeLanguage(): Flow<Language?>
    suspend fun saveLanguage(language: Language)
    /**
     * The token and user id flows are both nullable, so callers must handle null before using
     * either value.
     */
    fun observeUserToken(): Flow<String?>
    suspend fun saveAccessToken(token: String)
    fun observeUserId(): Flow<String?>
    suspend fun setUserId(id: String)
    suspend fun saveUserFirstName(name: String)

    /** The user's first name, as saved at sign-in. */
    val userName: Flow<String>
    fun getBottomMenuNavigationId(): Flow<Int>
    suspend fun saveBottomMenuNavigationId(id: Int)
    // The most recent lesson, meditation and challenge: ids and times (seconds)
    val lastLessonIdFlow: Flow<Int?>
    val lastLessonPositionFlow: Flow<Int?>
    val lessonCountFlow: Flow<Int?>
    val recentLessonStartFlow: Flow<Long?>
    val recentLessonEndFlow: Flow<Long?>
    val recentLessonDurationFlow: Flow<Long?>
    suspend fun updateLessonId(id: Int)
    suspend fun insertLessonId(id: Int)
    suspend fun deleteLessonId(id: Int)
    suspend fun setRecentLessonStart(value: Long)
    suspend fun setRecentLessonEnd(value: Long)
    suspend fun setRecentLessonDuration(value: Long)
    // Sound settings: the music volume and the chosen background sound
    fun getMusicVolume(): Flow<Int>
    suspend fun setMusicVolume(value: Int)
    fun observeSelectedSoundIndex(): Flow<Int?>
    suspend fun setSelectedSoundIndex(index: Int)
    // The in-app review's counters: asked after the first lesson, the lessons counted since, asked after the previous one
    fun observeVibrationEnabled(): Flow<Boolean>
    fun observeReviewRequestCount(): Flow<Int>
    fun observeSoundsEnabled(): Flow<Boolean>
    suspend fun markReviewSkipped()
    suspend fun incrementReviewCount()
    suspend fun setReviewShown(shown: Boolean)
}
