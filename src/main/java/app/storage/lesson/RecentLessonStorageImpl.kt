/*
 * Adapts a settings store to the lesson storage interface: id operations and the id flows pass
 * straight through, while three timestamp slots are written as whole epoch seconds and read back
 * through mapping flows. upsertLesson, updateLesson and deleteLesson set the start, end and
 * duration slots respectively, and observeLessonsForType0, Type1 and Type2 read those same slots.
 * Each read flow wraps the store's Long? flow and turns every emitted value into a UTC Timestamp,
 * keeping null as null.
 */
package app.storage.lesson

import app.domain.SettingsStorage
import app.lesson.LessonStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import time.Zone as TimeZone
import time.Timestamp
import java.util.concurrent.TimeUnit

class RecentLessonStorageImpl(
    private val appPreferencesStorage: SettingsStorage
) : LessonStorage {

    /**
     * The store's flow properties are read once at construction, so each observe call on this
     * instance returns the same flow object.
     */
    private val lastLessonIdFlow = appPreferencesStorage.lastLessonIdFlow

    private val lastLessonPositionFlow = appPreferencesStorage.lastLessonPositionFlow

    private val lessonCountFlow = appPreferencesStorage.lessonCountFlow

    /**
     * Each slot is wrapped once here; collecting a wrapper collects the store's Long? flow again
     * through a new mapping collector.
     */
    private val recentLessonStartFlow: Flow<Timestamp?> =
        RecentLessonStartFlow(appPreferencesStorage.recentLessonStartFlow)

    private val recentLessonEndFlow: Flow<Timestamp?> =
        RecentLessonEndFlow(appPreferencesStorage.recentLessonEndFlow)

    private val recentLessonDurationFlow: Flow<Timestamp?> =
        RecentLessonDurationFlow(appPreferencesStorage.recentLessonDurationFlow)

    override suspend fun insertLessonId(id: Int) {
        appPreferencesStorage.insertLessonId(id)
    }

    override suspend fun deleteLessonId(id: Int) {
        appPreferencesStorage.deleteLessonId(id)
    }

    override suspend fun updateLessonId(id: Int) {
        appPreferencesStorage.updateLessonId(id)
    }

    override fun observeLatestIdForType0() = lastLessonIdFlow

    override fun observeLatestIdForType1() = lastLessonPositionFlow

    override fun observeLatestIdForType2() = lessonCountFlow

    override fun observeLessonsForType0(): Flow<Timestamp?> {
        return recentLessonStartFlow
    }

    override fun observeLessonsForType1(): Flow<Timestamp?> {
        return recentLessonEndFlow
    }

    override fun observeLessonsForType2(): Flow<Timestamp?> {
        return recentLessonDurationFlow
    }

    // Timestamps are stored as seconds.
    override suspend fun upsertLesson(timestamp: Timestamp) {
        // toSeconds truncates, so 90_500 ms is stored as 90 and read back as 90_000 ms; the zone
        // of the passed timestamp is not kept.
        appPreferencesStorage.setRecentLessonStart(TimeUnit.MILLISECONDS.toSeconds(timestamp.epochMillis))
    }

    override suspend fun updateLesson(timestamp: Timestamp) {
        appPreferencesStorage.setRecentLessonEnd(TimeUnit.MILLISECONDS.toSeconds(timestamp.epochMillis))
    }

    override suspend fun deleteLesson(timestamp: Timestamp) {
        // Stores the converted value in the duration slot, which observeLessonsForType2 emits.
        appPreferencesStorage.setRecentLessonDuration(TimeUnit.MILLISECONDS.toSeconds(timestamp.epochMillis))
    }

    // Maps stored seconds back to timestamps; null stays null.
    internal class RecentLessonStartFlow(private val flow: Flow<Long?>) : Flow<Timestamp?> {
        override suspend fun collect(collector: FlowCollector<Timestamp?>) {
            flow.collect(StartTimeMapCollector(collector))
        }

        class StartTimeMapCollector(private val collector: FlowCollector<Timestamp?>) : FlowCollector<Long?> {
            override suspend fun emit(value: Long?) {
                // Seconds are scaled back to milliseconds and always tagged UTC; a null value
                // skips the let and is forwarded as null, so collectors still see that nothing is
                // stored.
                val timestamp = value?.let { Timestamp(TimeUnit.SECONDS.toMillis(it), TimeZone.UTC) }
                collector.emit(timestamp)
            }
        }
    }

    internal class RecentLessonEndFlow(private val flow: Flow<Long?>) : Flow<Timestamp?> {
        override suspend fun collect(collector: FlowCollector<Timestamp?>) {
            flow.collect(EndTimeMapCollector(collector))
        }

        class EndTimeMapCollector(private val collector: FlowCollector<Timestamp?>) : FlowCollector<Long?> {
            override suspend fun emit(value: Long?) {
                val timestamp = value?.let { Timestamp(TimeUnit.SECONDS.toMillis(it), TimeZone.UTC) }
                collector.emit(timestamp)
            }
        }
    }

    internal class RecentLessonDurationFlow(private val flow: Flow<Long?>) : Flow<Timestamp?> {
        override suspend fun collect(collector: FlowCollector<Timestamp?>) {
            flow.collect(DurationMapCollector(collector))
        }

        class DurationMapCollector(private val collector: FlowCollector<Timestamp?>) : FlowCollector<Long?> {
            override suspend fun emit(value: Long?) {
                val timestamp = value?.let { Timestamp(TimeUnit.SECONDS.toMillis(it), TimeZone.UTC) }
                collector.emit(timestamp)
            }
        }
    }
}
