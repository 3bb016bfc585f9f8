package app.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AppPreferencesStorage {

    /***************************
     * Update operations
     ***************************/

    class NavigationByBottomMenuUpdate(private val value: Int) : suspend (MutablePreferences) -> Unit {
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
            prefs[secondShowModalPushesCounterKey] = (prefs[secondShowModalPushesCounterKey] ?: 0) + 1
        }
    }


    /*******************
     * Data Accessors
     *******************/

    class IntPrefFlow2(private val upstream: Flow<Preferences>) : Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) {
            upstream.collect(IntPrefFlowCollector(collector))
        }
    }
    class IntPrefFlowCollector(private val collector: FlowCollector<Int>) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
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
}
