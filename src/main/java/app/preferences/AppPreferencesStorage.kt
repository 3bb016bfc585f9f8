/*
 * Keeps the app's settings, user identity, counters and recent-activity markers in one Preferences
 * DataStore and exposes each one as a Flow or a suspend setter. The flows built here map each new
 * Preferences snapshot to one key's value, or to a fixed default or null when the key is absent.
 * Every setter goes through DataStore.edit, in one of three ways: an inline lambda, the generic
 * write helper, or an action object passed as the transform. The companion object holds the typed
 * keys that readers and writers share, and a reader sees a write only when both use the same key
 * object. The reset methods differ in reach: resetSettings removes only settingsKeys,
 * clearSettings also drops the token and name, and clearCache empties the whole store.
 */
package app.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.domain.SettingsStorage
import app.model.Language
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/** The app's settings, kept in a Preferences DataStore. */
class AppPreferencesStorage(private val dataStore: DataStore<Preferences>) : SettingsStorage {

    /**
     * Each emitted snapshot yields the key's value, or default when the key is absent, so removing
     * a key makes readers see the default again. The default argument is evaluated once, when the
     * calling property is initialised, not on each emission.
     */
    private fun <T> read(key: Preferences.Key<T>, default: T): Flow<T> = dataStore.data.map { it[key] ?: default }

    /**
     * A null value removes the key instead of storing it, which returns the setting to its read
     * default. For example, after resetDailyGoal the dailyGoal flow emits 100, and after
     * setDifficulty(null) difficulty emits 0.
     */
    private suspend fun <T> write(key: Preferences.Key<T>, value: T?) {
        dataStore.edit { if (value == null) it.remove(key) else it[key] = value }
    }

    override suspend fun setLanguage(language: Language) {
        // The action object is passed straight to edit as the transform, so it has the suspend
        // (MutablePreferences) -> Unit type that edit takes.
        dataStore.edit(SetAppLangAction(language))
    }

    /**
     * Same write as setLanguage, so both interface members store identical results.
     */
    override suspend fun saveLanguage(language: Language) = setLanguage(language)

    override fun observeLanguage(): Flow<Language?> = ParsedValueFlow(dataStore.data)

    /**
     * The locale string is first converted with Language.fromCode, so what is persisted is
     * whatever that conversion returns, not the raw string.
     */
    override suspend fun setLocale(locale: String) = setLanguage(Language.fromCode(locale))
    /**
     * Substitutes Language.EN whenever observeLanguage emits null, so collectors of userLanguage
     * never see a missing language. The language flow below maps that result to its code string.
     */
    override val userLanguage: Flow<Language> = observeLanguage().map { it ?: Language.EN }
    override val language: Flow<String> = userLanguage.map { it.code }

    override fun observeUserToken(): Flow<String?> = StringPrefFlow(dataStore.data)
    override suspend fun saveAccessToken(token: String) {
        // Invoking the action inside the lambda has the same effect as passing it to edit
        // directly, as setUserId does.
        dataStore.edit { SetUserTokenAction(token)(it) }
    }

    /**
     * Emits null while no user id is stored. clearSettings does not remove this key; only
     * clearCache does.
     */
    override fun observeUserId(): Flow<String?> = dataStore.data.map { it[userIdKey] }
    override suspend fun setUserId(id: String) {
        dataStore.edit(SetUserIdAction(id))
    }

    override suspend fun saveUserFirstName(name: String) {
        dataStore.edit { SetUserNameAction(name)(it) }
    }

    /**
     * An absent name reads as an empty string, not null, so callers cannot tell an unset name from
     * a stored empty one.
     */
    override val userName: Flow<String> = dataStore.data.map { it[userNameKey] ?: "" }

    /**
     * IntPrefFlow2 emits bottomNavigationIdKey, or 0 when absent. saveBottomMenuNavigationId
     * writes the same key through NavigationByBottomMenuUpdate, so the pair round-trips.
     */
    override fun getBottomMenuNavigationId(): Flow<Int> = IntPrefFlow2(dataStore.data)
    override suspend fun saveBottomMenuNavigationId(id: Int) {
        dataStore.edit(NavigationByBottomMenuUpdate(id))
    }

    /**
     * daysCountKey is not in settingsKeys, so resetSettings and clearSettings keep this counter;
     * only clearCache brings it back to 0.
     */
    override val daysCount: Flow<Int> = read(daysCountKey, 0)
    override suspend fun updateDaysCount() {
        // The read and the increment run in one edit transform, so DataStore applies them as a
        // single read-modify-write. An absent value reads as 0 and stores 1, then 1 becomes 2. At
        // Int.MAX_VALUE the addition wraps to Int.MIN_VALUE.
        dataStore.edit { it[daysCountKey] = (it[daysCountKey] ?: 0) + 1 }
    }

    /** The streak is the count of skipped Google Fit offers. */
    override fun getStreak(): Flow<Int?> = IntPrefFlow(dataStore.data)
    override suspend fun setStreak(value: Int?) {
        dataStore.edit(SetSkippedGoogleFitLaunchCountAction(value))
    }
    /**
     * Delegates to setStreak with null, so a reset and an explicit setStreak(null) store the same
     * result.
     */
    override suspend fun resetStreak() = setStreak(null)

    /**
     * Settings read through read fall back as follows when absent: counters and times to 0,
     * lessonsCount, dailyGoal and music volume to 100, vibration, sounds and notifications to
     * true, dark mode to false, and theme to an empty string.
     */
    override val weekCount: Flow<Int> = read(weekCountKey, 0)
    override suspend fun setWeekCount(value: Int) = write(weekCountKey, value)
    // lessonsCount and dailyGoal keep the sound and voice volumes (AppPreferencesRepositoryImpl): full until set
    override val lessonsCount: Flow<Int> = read(lessonsCountKey, 100)
    override suspend fun setLessonsCount(value: Int) = write(lessonsCountKey, value)
    override val trainingTime: Flow<Int> = read(trainingTimeKey, 0)
    override suspend fun setTrainingTime(value: Int) = write(trainingTimeKey, value)
    override val minutesCount: Flow<Int> = read(minutesCountKey, 0)
    override suspend fun setMinutesCount(value: Int) = write(minutesCountKey, value)
    override val sessionsCount: Flow<Int> = read(sessionsCountKey, 0)
    override suspend fun setSessionsCount(value: Int) = write(sessionsCountKey, value)
    override val repeatsCount: Flow<Int> = read(repeatsCountKey, 0)
    /**
     * The fallback is the JVM default zone id captured at construction. A later change of the
     * default zone does not reach this flow; once a zone is stored, the stored value is used
     * instead.
     */
    override val timeZone: Flow<String> = read(timeZoneKey, java.util.TimeZone.getDefault().id)
    override suspend fun setTimeZone(value: String) = write(timeZoneKey, value)
    override val theme: Flow<String> = read(themeKey, "")
    override suspend fun setTheme(value: String) = write(themeKey, value)
    override val difficulty: Flow<Int> = read(difficultyKey, 0)
    /**
     * Takes a nullable value; null removes the key, after which difficulty reads 0.
     */
    override suspend fun setDifficulty(value: Int?) = write(difficultyKey, value)
    override val timeOfDay: Flow<Int> = read(timeOfDayKey, 0)
    override val restDuration: Flow<Int> = read(restDurationKey, 0)
    override suspend fun setRestDuration(value: Int) = write(restDurationKey, value)
    override val vibrationEnabled: Flow<Boolean> = read(vibrationEnabledKey, true)
    override suspend fun setVibrationEnabled(value: Boolean) = write(vibrationEnabledKey, value)
    override val soundsEnabled: Flow<Boolean> = read(soundsEnabledKey, true)
    override suspend fun setSoundsEnabled(value: Boolean) = write(soundsEnabledKey, value)
    override val firstOpenedTime: Flow<Long> = read(firstOpenedTimeKey, 0L)
    override suspend fun setFirstOpenedTime(value: Long) = write(firstOpenedTimeKey, value)
    override val lastOpenedTime: Flow<Long> = read(lastOpenedTimeKey, 0L)
    override suspend fun setLastOpenedTime(value: Long) = write(lastOpenedTimeKey, value)
    override val lastReadTimestamp: Flow<Long> = read(lastReadTimestampKey, 0L)
    override suspend fun setLastReadTimestamp(value: Long) = write(lastReadTimestampKey, value)
    override val dailyGoal: Flow<Int> = read(dailyGoalKey, 100)
    override suspend fun setDailyGoal(value: Int) = write(dailyGoalKey, value)
    override suspend fun resetDailyGoal() = write(dailyGoalKey, null)
    override val darkMode: Flow<Boolean> = read(darkModeKey, false)
    override val notificationsEnabled: Flow<Boolean> = read(notificationsEnabledKey, true)
    override suspend fun setNotificationsEnabled(value: Boolean) = write(notificationsEnabledKey, value)

    // The most recent lesson, meditation and challenge: ids and times (seconds)
    override val lastLessonIdFlow: Flow<Int?> = IntPrefFlowB(dataStore.data)
    /**
     * Emits the value stored under recentMeditationIdKey, or null when absent.
     */
    override val lastLessonPositionFlow: Flow<Int?> = dataStore.data.map { it[recentMeditationIdKey] }
    /**
     * Emits recentChallengeIdKey, the key that deleteLessonId sets through
     * RecentChallengeIdUpdate. After deleteLessonId(7), this flow emits 7.
     */
    override val lessonCountFlow: Flow<Int?> = dataStore.data.map { it[recentChallengeIdKey] }
    override val recentLessonStartFlow: Flow<Long?> = LongPrefFlowA(dataStore.data)
    override val recentLessonEndFlow: Flow<Long?> = LongPrefFlowB(dataStore.data)
    override val recentLessonDurationFlow: Flow<Long?> = LongPrefFlowC(dataStore.data)
    /**
     * RecentLessonIdUpdate stores the id under recentLessonIdKey, overwriting any previous value.
     */
    override suspend fun updateLessonId(id: Int) { dataStore.edit(RecentLessonIdUpdate(id)) }
    override suspend fun insertLessonId(id: Int) { dataStore.edit(SetRecentMeditationIdAction(id)) }
    /**
     * Stores the id under recentChallengeIdKey rather than removing anything.
     */
    override suspend fun deleteLessonId(id: Int) { dataStore.edit(RecentChallengeIdUpdate(id)) }
    /**
     * Writes recentLessonDateTimeKey through RecentLessonDateTimeUpdate.
     */
    override suspend fun setRecentLessonStart(value: Long) { dataStore.edit(RecentLessonDateTimeUpdate(value)) }
    override suspend fun setRecentLessonEnd(value: Long) { dataStore.edit(SetRecentMeditationDateTimeAction(value)) }
    /**
     * Writes recentChallengeDateTimeKey through RecentChallengeDateTimeUpdate.
     */
    override suspend fun setRecentLessonDuration(value: Long) { dataStore.edit(RecentChallengeDateTimeUpdate(value)) }

    /**
     * musicVolumeKey is not in settingsKeys, so resetSettings leaves the stored volume in place.
     */
    override fun getMusicVolume(): Flow<Int> = read(musicVolumeKey, 100)

    /**
     * Emits inAppReviewShownKey through NavigationByBottomMenuFlow, false when absent. That key is
     * separate from vibrationEnabledKey, which the vibrationEnabled property reads with default
     * true, so the two observe independent values.
     */
    override fun observeVibrationEnabled(): Flow<Boolean> = NavigationByBottomMenuFlow(dataStore.data)
    /**
     * Emits inAppReviewShowThirdKey through RecentChallengeIdFlow, 0 when absent.
     */
    override fun observeReviewRequestCount(): Flow<Int> = RecentChallengeIdFlow(dataStore.data)
    /**
     * Emits inAppReviewShowInPreviousLessonKey, false when absent. This is independent of
     * soundsEnabledKey, which the soundsEnabled property reads.
     */
    override fun observeSoundsEnabled(): Flow<Boolean> = RecentLessonDateTimeFlow(dataStore.data)
    override suspend fun markReviewSkipped() {
        dataStore.edit { SetInAppReviewFirstShownAction(true)(it) }
    }
    override suspend fun incrementReviewCount() {
        dataStore.edit(IncrementInAppReviewThirdAction())
    }
    override suspend fun setReviewShown(shown: Boolean) {
        dataStore.edit(SetInAppReviewSecondAction(shown))
    }
    override suspend fun setMusicVolume(value: Int) = write(musicVolumeKey, value)
    override fun observeSelectedSoundIndex(): Flow<Int?> = SelectedSoundIndexFlow(dataStore.data)
    override suspend fun setSelectedSoundIndex(index: Int) { dataStore.edit(SetSelectedSoundIndexAction(index)) }

    override suspend fun resetSettings() {
        // Removes every key in settingsKeys within one edit, so observers see them all drop to
        // their defaults together; removing an absent key changes nothing. Keys outside that list
        // survive, such as language, token, user id, days count, music volume and the
        // recent-activity ids.
        dataStore.edit { prefs -> settingsKeys.forEach { prefs.remove(it) } }
    }

    /** On signing out: the settings, and the signed-in user's token and name (the next start is signed out). */
    override suspend fun clearSettings() {
        // Runs as two separate edits. Collectors may see a snapshot where the settings are cleared
        // but the token and name remain, and if the second edit fails the first stays applied. The
        // user id is not in the list, so it survives.
        resetSettings()
        dataStore.edit { prefs -> listOf(userTokenKey, userNameKey).forEach { prefs.remove(it) } }
    }

    override suspend fun clearCache() {
        // Empties the store in one edit. Every flow here then falls back to its default or null,
        // so userLanguage emits EN and all counters emit 0.
        dataStore.edit { it.clear() }
    }

    /***************************
     * Update operations
     ***************************/

    class NavigationByBottomMenuUpdate(private val value: Int) : suspend (MutablePreferences) -> Unit {
        /**
         * Each update class implements the suspend (MutablePreferences) -> Unit type that
         * DataStore.edit takes, so an instance is passed directly as the transform. This one
         * stores the bottom navigation id that IntPrefFlow2 reads back.
         */
        override suspend operator fun invoke(prefs: MutablePreferences) {
            prefs[bottomNavigationIdKey] = value
        }
    }

    class RecentLessonIdUpdate(private val value: Int) : suspend (MutablePreferences) -> Unit {
        override suspend operator fun invoke(prefs: MutablePreferences) {
            prefs[recentLessonIdKey] = value
        }
    }

    class RecentLessonDateTimeUpdate(private val value: Long) : suspend (MutablePreferences) -> Unit {
        override suspend operator fun invoke(prefs: MutablePreferences) {
            prefs[recentLessonDateTimeKey] = value
        }
    }

    class RecentChallengeIdUpdate(private val value: Int) : suspend (MutablePreferences) -> Unit {
        override suspend operator fun invoke(prefs: MutablePreferences) {
            prefs[recentChallengeIdKey] = value
        }
    }

    class RecentChallengeDateTimeUpdate(private val value: Long) : suspend (MutablePreferences) -> Unit {
        override suspend operator fun invoke(prefs: MutablePreferences) {
            prefs[recentChallengeDateTimeKey] = value
        }
    }

    // Increments the stored counter, treating a missing value as 0.
    class ModalPushesCounterUpdate : suspend (MutablePreferences) -> Unit {
        override suspend operator fun invoke(prefs: MutablePreferences) {
            // The read and the write share one edit transform, so DataStore applies increments one
            // after another; a stored 4 becomes 5.
            prefs[secondShowModalPushesCounterKey] = (prefs[secondShowModalPushesCounterKey] ?: 0) + 1
        }
    }


    /*******************
     * Data Accessors
     *******************/

    class IntPrefFlow2(private val upstream: Flow<Preferences>) : Flow<Int> {
        /**
         * A hand-written Flow: collect subscribes to upstream and wraps the downstream collector.
         * Nothing is read until something collects, and each collection subscribes to the
         * DataStore data afresh.
         */
        override suspend fun collect(collector: FlowCollector<Int>) {
            upstream.collect(IntPrefFlowCollector(collector))
        }
    }
    class IntPrefFlowCollector(private val collector: FlowCollector<Int>) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // One value is emitted per upstream snapshot with no filtering, so a change to any
            // other key re-emits the same id.
            collector.emit(value[bottomNavigationIdKey] ?: 0)
        }
    }

    class BooleanPrefFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(BooleanPrefFlowCollector(collector))
        }
    }
    class BooleanPrefFlowCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // An absent key reads as true, so this flag stays on until a false is stored.
            collector.emit(value[isNeedDetailedInstructionsKey] ?: true)
        }
    }

    class NavigationByBottomMenuFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(NavigationByBottomMenuFlowCollector(collector))
        }
    }
    class NavigationByBottomMenuFlowCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            collector.emit(value[inAppReviewShownKey] ?: false)
        }
    }

    class RecentLessonIdFlow2(private val upstream: Flow<Preferences>) : Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) {
            upstream.collect(RecentLessonIdFlowCollector(collector))
        }
    }
    class RecentLessonIdFlowCollector(private val collector: FlowCollector<Int>) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // Emits firstShowModalPushesCounterKey, or 0 when absent.
            collector.emit(value[firstShowModalPushesCounterKey] ?: 0)
        }
    }

    class RecentChallengeIdFlow(private val upstream: Flow<Preferences>) : Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) {
            upstream.collect(RecentChallengeIdFlowCollector(collector))

        }
    }
    class RecentChallengeIdFlowCollector(private val collector: FlowCollector<Int>) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            collector.emit(value[inAppReviewShowThirdKey] ?: 0)
        }
    }

    class RecentLessonDateTimeFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(RecentLessonDateTimeFlowCollector(collector))
        }
    }
    class RecentLessonDateTimeFlowCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            collector.emit(value[inAppReviewShowInPreviousLessonKey] ?: false)
        }
    }

    companion object {
        /**
         * The name strings are the identities of stored entries. Renaming one makes previously
         * stored values under the old name unreachable through this key.
         */
        val bottomNavigationIdKey = intPreferencesKey("bottom_navigation_id")
        val recentLessonIdKey = intPreferencesKey("recent_lesson_id")
        val recentLessonDateTimeKey = longPreferencesKey("recent_lesson_date_time")
        val recentChallengeIdKey = intPreferencesKey("recent_challenge_id")
        val recentChallengeDateTimeKey = longPreferencesKey("recent_challenge_date_time")
        val recentMeditationIdKey = intPreferencesKey("recent_meditation_id")
        val recentMeditationDateTimeKey = longPreferencesKey("recent_meditation_date_time")
        val userTokenKey = stringPreferencesKey("user_token")
        val userIdKey = stringPreferencesKey("user_id")
        val userNameKey = stringPreferencesKey("user_name")
        val langKey = stringPreferencesKey("lang")
        val isNeedDetailedInstructionsKey = booleanPreferencesKey("is_need_detailed_instructions")
        val inAppReviewShownKey = booleanPreferencesKey("in_app_review_shown")
        val inAppReviewShowThirdKey = intPreferencesKey("in_app_review_show_third")
        val inAppReviewShowInPreviousLessonKey = booleanPreferencesKey("in_app_review_show_in_previous_lesson")
        val firstShowModalPushesCounterKey = intPreferencesKey("first_show_modal_pushes_counter")
        val secondShowModalPushesCounterKey = intPreferencesKey("second_show_modal_pushes_counter")
        val skippedGoogleFitLaunchCountKey = intPreferencesKey("skipped_google_fit_launch_count")
        val userSoundIndexKey = intPreferencesKey("user_sound_index")
        /**
         * The keys above this line are public, so code outside these accessors can read or write
         * them directly. The keys from here down are private to this class.
         */
        private val musicVolumeKey = intPreferencesKey("music_volume")
        private val daysCountKey = intPreferencesKey("days_count")
        private val weekCountKey = intPreferencesKey("week_count")
        private val lessonsCountKey = intPreferencesKey("lessons_count")
        private val trainingTimeKey = intPreferencesKey("training_time")
        private val minutesCountKey = intPreferencesKey("minutes_count")
        private val sessionsCountKey = intPreferencesKey("sessions_count")
        private val repeatsCountKey = intPreferencesKey("repeats_count")
        private val timeZoneKey = stringPreferencesKey("time_zone")
        private val themeKey = stringPreferencesKey("theme")
        private val difficultyKey = intPreferencesKey("difficulty")
        private val timeOfDayKey = intPreferencesKey("time_of_day")
        private val restDurationKey = intPreferencesKey("rest_duration")
        private val vibrationEnabledKey = booleanPreferencesKey("vibration_enabled")
        private val soundsEnabledKey = booleanPreferencesKey("sounds_enabled")
        private val firstOpenedTimeKey = longPreferencesKey("first_opened_time")
        private val lastOpenedTimeKey = longPreferencesKey("last_opened_time")
        private val lastReadTimestampKey = longPreferencesKey("last_read_timestamp")
        private val dailyGoalKey = intPreferencesKey("daily_goal")
        private val darkModeKey = booleanPreferencesKey("dark_mode")
        private val notificationsEnabledKey = booleanPreferencesKey("notifications_enabled")
        /**
         * Only these keys are removed by resetSettings, and through it by clearSettings. A new
         * setting key is cleared by those methods only once it is added to this list.
         * skippedGoogleFitLaunchCountKey is the only public key included.
         */
        private val settingsKeys = listOf(
            weekCountKey, lessonsCountKey, trainingTimeKey, minutesCountKey, sessionsCountKey, repeatsCountKey,
            timeZoneKey, themeKey, difficultyKey, timeOfDayKey, restDurationKey, vibrationEnabledKey,
            soundsEnabledKey, dailyGoalKey, darkModeKey, notificationsEnabledKey, skippedGoogleFitLaunchCountKey
        )
    }
}
