/*
 * Keeps the filter screen's state: which lesson-topic chip and which duration chip are selected,
 * the chip lists, and the lessons that match. Each selection call stores the choice and launches a
 * fetch through GetFilteredContentUseCase. The result is then turned into a new
 * FiltersDelegateViewState that is posted to viewStateData, or it is passed to onError. The
 * isPaused flag is set when a fetch starts and cleared when it succeeds or fails, and while it is
 * set the select methods return without doing anything. Because the flag starts as true, no
 * selection is accepted until loadInitialData has finished once, and that call is also what sets
 * lessonType.
 */
package app.challenges.filters

import androidx.lifecycle.MutableLiveData
import com.welmetor.yogaclub.R
import content.FilteredContent
import viewstate.ViewStateDelegate
import app.player.DownloadRepository
import either.Either
import fetch.FetchState
import ui.items.FilterChipUiEntity
import ui.items.FilterItem
import ui.items.SelectAllItem
import app.main.usecase.GetFilteredContentUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.lessons.model.LessonTopic
import app.lessons.model.LessonType
import resources.ResourceProvider
import app.main.uientity.FilterDurationInfiniteUiEntity
import app.main.uientity.FilterToggleUiEntity
import app.main.uientity.mapToUiEntities
import app.main.uientity.toTopicUiEntity

class FiltersDelegate(
    private val repository: GetFilteredContentUseCase,
    private val resourceProvider: ResourceProvider,
    private val downloadManager: DownloadRepository
) {

    /**
     * Set only by loadInitialData and read by reloadContent. The isPaused guard keeps
     * reloadContent from running before this is set.
     */
    private lateinit var lessonType: LessonType

    /**
     * Called by internalOnError after isPaused has been cleared, so the UI can still send new
     * selections while it handles the error.
     */
    var onError: ((Throwable) -> Unit)? = null
    /**
     * Placeholder lists used until the first fetch: 21 SelectAllItem topics and NUM_DURATIONS
     * duration toggles, which is 21 / 2 + 1 = 11 with integer division.
     */
    internal val viewStateData = MutableLiveData(
        FiltersDelegateViewState(
            topics = List(NUM_TOPICS) { SelectAllItem() },
            lessonsDurations = List(NUM_DURATIONS) { FilterToggleUiEntity() },
            lessons = emptyList(),
            lessonsByTopic = emptyList(),
            fetchContentState = FetchState.Idle,
            isContentFiltered = false
        )
    )
    private val viewStateDelegate = ViewStateDelegate(viewStateData)
    /**
     * Reads and writes of viewState go through ViewStateDelegate, which wraps viewStateData, so
     * each assignment below replaces the whole state at once.
     */
    private var viewState by viewStateDelegate
    /**
     * Its id is sent as topicId, and its id and text are sent as the LessonTopic in each fetch.
     */
    internal var selectedLesson: FilterChipUiEntity? = null
    /**
     * Sent as durationId, but only when it is a FilterChipUiEntity; any other FilterItem type adds
     * no duration to the fetch.
     */
    internal var selectedTopic: FilterItem? = null

    @Volatile
    private var isPaused = true

    /**
     * Picks one of four layouts based on which of selectedLesson and selectedTopic are set. Items
     * are copied before they are changed, so the chips in the old state are never mutated.
     */
    private fun emitFilteredContent(content: FilteredContent) {
        viewState = when {
            selectedLesson != null && selectedTopic == null -> {
                // Topic only: a duration chip is enabled only if its id is in existingDurations,
                // and the unlimited entry is both checked and enabled.
                val updatedDurations = viewState.lessonsDurations.map { item ->
                    when (item) {
                        is FilterChipUiEntity -> item.copy().apply { enabled = id in content.existingDurations }
                        is FilterDurationInfiniteUiEntity -> item.copy().apply {
                            isChecked = true
                            enabled = true
                        }
                        else -> item
                    }
                }
                // filterIsInstance drops every item that is not a chip, such as the SelectAllItem
                // placeholders, from the topic list.
                val updatedTopics = viewState.topics.filterIsInstance<FilterChipUiEntity>()
                    .map { item ->
                        item.copy().apply {
                            enabled = item.enabled
                            isChecked = id == selectedLesson?.id
                        }
                    }
                // Sets the download flag on each lesson object before the list goes into the new
                // state.
                content.lessons.forEach { lesson ->
                    lesson.isDownloaded = downloadManager.isDownloadCompleted(lesson.id)
                }
                viewState.copy(
                    topics = updatedTopics,
                    lessonsDurations = updatedDurations,
                    lessons = emptyList(),
                    lessonsByTopic = content.lessonsByTopic!!.mapToUiEntities(resourceProvider),
                    fetchContentState = FetchState.Success(Unit),
                    isContentFiltered = true
                )
            }

            selectedLesson == null && selectedTopic != null -> {
                // Duration only: a topic chip is enabled when content.existingTopics has an entry
                // with the same id.
                val updatedTypes = viewState.topics.filterIsInstance<FilterChipUiEntity>()
                    .map { chip ->
                        val isEnabled = content.existingTopics.any { it.id == chip.id }
                        chip.copy().apply {
                            enabled = isEnabled
                            isChecked = id == selectedLesson?.id
                        }
                    }
                val updatedDurations = viewState.lessonsDurations.map { item ->
                    when (item) {
                        is FilterChipUiEntity -> {
                            item.copy().apply {
                                // A duration chip is checked when its Int id, widened to Long,
                                // equals the selected item's itemId.
                                isChecked = id.toLong() == selectedTopic?.itemId
                                enabled = true
                            }
                        }
                        is FilterDurationInfiniteUiEntity -> {
                            item.copy().apply {
                                enabled = selectedTopic == null
                                isChecked = true
                            }
                        }
                        else -> item
                    }
                }
                content.lessons.forEach { lesson ->
                    lesson.isDownloaded = downloadManager.isDownloadCompleted(lesson.id)
                }
                viewState.copy(
                    topics = updatedTypes,
                    lessonsDurations = updatedDurations,
                    lessons = content.lessons,
                    lessonsByTopic = emptyList(),
                    fetchContentState = FetchState.Success(Unit),
                    isContentFiltered = true
                )
            }

            selectedLesson != null && selectedTopic != null -> {
                // Both selected: a duration chip can be checked only while it is enabled, so a
                // selection that is no longer in existingDurations shows as unchecked.
                val updatedDurations = viewState.lessonsDurations.map { item ->
                    when (item) {
                        is FilterChipUiEntity -> {
                            item.copy().apply {
                                enabled = id in content.existingDurations
                                isChecked = enabled && id.toLong() == selectedTopic?.itemId
                            }
                        }
                        is FilterDurationInfiniteUiEntity -> {
                            item.copy().apply {
                                enabled = false
                                isChecked = true
                            }
                        }
                        else -> item
                    }
                }
                val updatedTopics = viewState.topics.filterIsInstance<FilterChipUiEntity>()
                    .map { item ->
                        item.copy().apply { isChecked = id == selectedLesson?.id }
                    }
                content.lessons.forEach { lesson ->
                    lesson.isDownloaded = downloadManager.isDownloadCompleted(lesson.id)
                }
                viewState.copy(
                    topics = updatedTopics,
                    lessonsDurations = updatedDurations,
                    lessons = content.lessons,
                    lessonsByTopic = emptyList(),
                    fetchContentState = FetchState.Success(Unit),
                    isContentFiltered = true
                )
            }

            else -> {
                // No selection: the chip lists are rebuilt from the content. For example,
                // existingDurations [10, 20, Int.MAX_VALUE] gives two minute chips labelled with
                // minutes_formatted and one unlimited entry.
                content.lessons.forEach { lesson ->
                    lesson.isDownloaded = downloadManager.isDownloadCompleted(lesson.id)
                }
                viewState.copy(
                    topics = content.existingTopics.map { it.toTopicUiEntity() },
                    lessonsDurations = content.existingDurations.map {
                        when (val duration = it) {
                            // Int.MAX_VALUE marks the unlimited duration entry
                            Int.MAX_VALUE -> FilterDurationInfiniteUiEntity().apply { enabled = true }
                            else -> FilterChipUiEntity(
                                duration,
                                resourceProvider.getString(R.string.minutes_formatted, duration),
                                false
                            )
                        }
                    },
                    lessons = content.lessons,
                    lessonsByTopic = emptyList(),
                    fetchContentState = FetchState.Success(Unit),
                    isContentFiltered = false
                )
            }
        }
        // Cleared only after the new state is posted, so a selection made earlier than this is
        // ignored instead of racing the pending fetch.
        isPaused = false
    }

    private fun internalOnError(e: Throwable) {
        isPaused = false
        onError?.invoke(e)
    }

    private fun reloadContent(scope: CoroutineScope) {
        // The fetch runs in a new coroutine in the caller's scope. isPaused is set when that
        // coroutine starts, not at the moment of the call.
        scope.launch {
            isPaused = true
            // Reading selectedTopic once into a local value lets the is-check smart-cast it. The
            // fold then sends a Right result to emitFilteredContent and a Left result to
            // internalOnError.
            selectedTopic.let { topic ->
                repository(
                    GetFilteredContentUseCase.ContentParams(
                        topicId = selectedLesson?.id,
                        topic = selectedLesson?.let { LessonTopic(it.id, it.text) },
                        durationId = if (topic is FilterChipUiEntity) topic.id else null,
                        lessonType = lessonType
                    )
                ).fold(
                    ::emitFilteredContent,
                    ::internalOnError,
                )
            }
        }
    }

    fun selectTopic(filterItem: FilterItem, scope: CoroutineScope) {
        // Dropped while a fetch is pending or before the first load has finished.
        if (isPaused) return
        // The selection is cleared when the item is unchecked or is the unlimited entry, so the
        // next fetch has no duration.
        selectedTopic = filterItem.takeIf { filterItem !is FilterDurationInfiniteUiEntity && filterItem.isChecked }
        reloadContent(scope)
    }

    /**
     * selectedLesson is set to the item only when it is a checked FilterChipUiEntity; any other
     * item clears it. Either way the content is then fetched again.
     */
    fun selectLesson(filterItem: FilterItem, scope: CoroutineScope) {
        if (isPaused) return
        (filterItem as? FilterChipUiEntity)?.takeIf { filterItem.isChecked }?.let {
            selectedLesson = it
        } ?: { selectedLesson = null }()
        reloadContent(scope)
    }

    fun selectFilters(selectedLessonItem: FilterItem?, selectedTopicItem: FilterItem?, scope: CoroutineScope) {
        if (isPaused) return
        // Both selections are replaced at once so that only one fetch runs. A lesson item that is
        // not a FilterChipUiEntity becomes null.
        selectedLesson = selectedLessonItem as? FilterChipUiEntity
        selectedTopic = selectedTopicItem
        reloadContent(scope)
    }

    /**
     * Clears both selections, which makes emitFilteredContent take the no-selection path. This
     * suspends in the caller's coroutine instead of launching a new one.
     */
    suspend fun loadInitialData(lessonType: LessonType) {
        isPaused = true
        selectedLesson = null
        selectedTopic = null
        this@FiltersDelegate.lessonType = lessonType
        val result = repository(
            GetFilteredContentUseCase.ContentParams(
                topicId = null,
                topic = null,
                durationId = null,
                lessonType = lessonType
            )
        )
        // Either.Left carries the failure and Either.Right carries the content; both paths clear
        // isPaused.
        when (result) {
            is Either.Left -> internalOnError(result.a)
            is Either.Right -> emitFilteredContent(result.b)
        }
    }

    private companion object {
        private const val NUM_TOPICS = 21
        /**
         * Integer division: 21 / 2 + 1 = 11.
         */
        private const val NUM_DURATIONS = NUM_TOPICS / 2 + 1
    }
}
