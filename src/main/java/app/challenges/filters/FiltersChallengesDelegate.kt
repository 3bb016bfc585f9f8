/*
 * Keeps the topic and week filter selection for a challenges list, fetches matching challenges
 * through the use case, and publishes rebuilt chip lists in a view state held by
 * viewStateLiveData. loadInitialData runs first and fetches with no filters, and
 * emitFilteredContent then builds the topic and duration chips from the returned data. After that,
 * selectTopic, selectWeek and setSelectedFilters store the selection and relaunch the fetch in the
 * caller's scope. The isLoading flag makes these calls do nothing until a fetch has finished.
 * Failures clear the flag and go to onError.
 */
package app.challenges.filters

import androidx.lifecycle.MutableLiveData
import app.challenges.FilteredContentChallenges
import app.challenges.ui.ChallengeUiEntityMapper
import fetch.FetchState
import viewstate.ViewStateDelegate
import app.main.uientity.FilterDurationInfiniteUiEntity
import app.main.uientity.FilterToggleUiEntity
import app.main.usecase.GetFilteredChallengesUseCase
import com.welmetor.yogaclub.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import resources.ResourceProvider
import ui.items.FilterChipUiEntity
import ui.items.FilterItem
import ui.items.SelectAllItem

class FiltersChallengesDelegate(
    private val repository: GetFilteredChallengesUseCase,
    private val resources: ResourceProvider
) {

    /**
     * Only a FilterChipUiEntity is stored here, and its id is sent as the topic parameter.
     */
    internal var selectedTopicFilter: FilterChipUiEntity? = null
    /**
     * Any FilterItem can be stored here, but reloadContent sends an id only when the item is a
     * FilterChipUiEntity; emitFilteredContent matches it by itemId.
     */
    internal var selectedWeekFilter: FilterItem? = null

    val viewStateLiveData: MutableLiveData<FiltersChallengesDelegateViewState>
    private val viewStateDelegate: ViewStateDelegate<FiltersChallengesDelegateViewState>

    var onError: ((Throwable) -> Unit)? = null

    @Volatile
    private var isLoading = true

    fun selectWeek(filterItem: FilterItem, context: CoroutineScope) {
        // A selection made during a fetch is ignored, not queued.
        if (isLoading) {
            return
        }

        // The infinite-duration item clears the week filter, an unchecked item clears it, and a
        // checked item becomes the selection.
        selectedWeekFilter = when {
            filterItem is FilterDurationInfiniteUiEntity -> null
            filterItem.isChecked -> filterItem
            else -> null
        }

        reloadContent(context)
    }

    fun selectTopic(filterItem: FilterItem, context: CoroutineScope) {
        if (isLoading) {
            return
        }

        // A checked item that is not a FilterChipUiEntity also ends up as null through the safe
        // cast.
        selectedTopicFilter = if (filterItem.isChecked) {
            filterItem as? FilterChipUiEntity
        } else {
            null
        }

        reloadContent(context)
    }

    /**
     * Replaces both filters at once with a single fetch; a topic that is not a FilterChipUiEntity
     * becomes null.
     */
    fun setSelectedFilters(
        topic: FilterItem?,
        week: FilterItem?,
        context: CoroutineScope
    ) {
        if (isLoading) {
            return
        }

        selectedTopicFilter = topic as? FilterChipUiEntity
        selectedWeekFilter = week
        reloadContent(context)
    }

    /**
     * Clearing both filters makes emitFilteredContent take its rebuild branch. Unlike
     * reloadContent, this suspends in the caller's coroutine instead of launching its own.
     */
    suspend fun loadInitialData() {
        isLoading = true
        selectedTopicFilter = null
        selectedWeekFilter = null

        // On success, emitFilteredContent clears isLoading after publishing; on failure, the flag
        // is cleared here before onError runs.
        repository(GetFilteredChallengesUseCase.ChallengeParams(null, null))
            .fold(
                onRight = { emitFilteredContent(it) },
                fnL = {
                    isLoading = false
                    onError?.invoke(it) ?: Unit
                }
            )
    }

    /**
     * Returns at once. isLoading is set only inside the launched coroutine, so a second call made
     * before that coroutine starts is not blocked.
     */
    private fun reloadContent(context: CoroutineScope) {
        context.launch {
            isLoading = true
            // The parameters read the selection as it stands when the coroutine runs, not when
            // reloadContent was called.
            repository(
                GetFilteredChallengesUseCase.ChallengeParams(
                    selectedTopicFilter?.id,
                    (selectedWeekFilter as? FilterChipUiEntity)?.id
                )
            ).fold(
                onRight = { emitFilteredContent(it) },
                fnL = {
                    isLoading = false
                    onError?.invoke(it) ?: Unit
                }
            )
        }
    }

    /**
     * Chooses a branch by which filters are set. The first three branches remap the existing chip
     * lists through copies; only the last rebuilds them from the fetched data.
     */
    private fun emitFilteredContent(filteredContent: FilteredContentChallenges) {
        when {
            // Topic only: the matching topic chip is checked, the infinite-duration chip is
            // checked, and duration chips are enabled only if the fetched data still has that
            // duration.
            selectedTopicFilter != null && selectedWeekFilter == null -> {
                viewState = viewState.copy(
                    topics = viewState.topics.filterIsInstance<FilterChipUiEntity>().map {
                        it.copy().apply {
                            // enabled is reassigned from the source chip, so topic availability
                            // stays as it was.
                            enabled = it.enabled
                            isChecked = selectedTopicFilter?.id == this.id
                        }
                    },
                    challengesDaysCount = viewState.challengesDaysCount.map {
                        when (it) {
                            is FilterDurationInfiniteUiEntity -> {
                                it.copy().apply {
                                    enabled = true
                                    isChecked = true
                                }
                            }

                            is FilterChipUiEntity -> {
                                it.copy().apply {
                                    // Example: with existingDurations [2, 4], chip 3 is disabled
                                    // and chips 2 and 4 are enabled.
                                    enabled = filteredContent.existingDurations.any { e ->
                                        e == id
                                    }
                                }
                            }

                            else -> {
                                it
                            }
                        }
                    },
                    challenges = filteredContent.challenges,
                    fetchContentState = FetchState.Success(Unit),
                    isContentFiltered = true
                )
            }

            // Week only: topic chips are enabled only when the fetched existingTopics has the same
            // id, and all duration chips stay enabled.
            selectedTopicFilter == null && selectedWeekFilter != null -> {
                viewState = viewState.copy(
                    topics = viewState.topics.filterIsInstance<FilterChipUiEntity>().map {
                        it.copy().apply {
                            enabled = filteredContent.existingTopics.any { e ->
                                e.id == it.id
                            }
                            isChecked = selectedTopicFilter?.id == this.id
                        }
                    },
                    challengesDaysCount = viewState.challengesDaysCount.map {
                        when (it) {
                            is FilterDurationInfiniteUiEntity -> {
                                it.copy().apply {
                                    // selectedWeekFilter is non-null in this branch, so the
                                    // infinite chip is always unchecked here.
                                    isChecked = selectedWeekFilter == null
                                    enabled = true
                                }
                            }

                            is FilterChipUiEntity -> {
                                it.copy().apply {
                                    // Example: the chip with id 4 is checked when the selected
                                    // item's itemId is 4L.
                                    isChecked = id.toLong() == selectedWeekFilter?.itemId
                                    enabled = true
                                }
                            }

                            else -> {
                                it
                            }
                        }
                    },
                    challenges = filteredContent.challenges,
                    fetchContentState = FetchState.Success(Unit),
                    isContentFiltered = true
                )
            }

            // Both filters: topic chips keep their enabled flag and only their check mark changes.
            selectedTopicFilter != null && selectedWeekFilter != null -> {
                viewState = viewState.copy(
                    challengesDaysCount = viewState.challengesDaysCount.map {
                        when (it) {
                            is FilterDurationInfiniteUiEntity -> {
                                it.copy().apply {
                                    isChecked = false
                                    enabled = true
                                }
                            }

                            is FilterChipUiEntity -> {
                                it.copy().apply {
                                    enabled = filteredContent.existingDurations.any { e ->
                                        e == id
                                    }
                                    // Example: with week 4 selected and existingDurations [2],
                                    // chip 4 is disabled and unchecked, while selectedWeekFilter
                                    // still holds it.
                                    isChecked = enabled && id.toLong() == selectedWeekFilter?.itemId
                                }
                            }

                            else -> {
                                it
                            }
                        }
                    },
                    topics = viewState.topics.filterIsInstance<FilterChipUiEntity>().map {
                        it.copy().apply {
                            isChecked = id == selectedTopicFilter?.id
                        }
                    },
                    challenges = filteredContent.challenges,
                    fetchContentState = FetchState.Success(Unit),
                    isContentFiltered = true
                )
            }

            else -> {
                // No filters: both chip lists are rebuilt from the fetched data, replacing the
                // placeholders or earlier chips, and isContentFiltered is false.
                viewState = viewState.copy(
                    topics = filteredContent.existingTopics.map {
                        ChallengeUiEntityMapper.toHeaderEntity(it)
                    },
                    challengesDaysCount = filteredContent.existingDurations.map {
                        // Int.MAX_VALUE stands for challenges without a fixed duration
                        if (it == Int.MAX_VALUE) {
                            // The infinite entry starts checked, marking that no duration is
                            // selected.
                            FilterDurationInfiniteUiEntity().apply {
                                isChecked = true
                            }
                        } else {
                            // The count is passed both as the plural quantity and as the format
                            // argument, so a count of 3 picks the plural form for 3 and formats it
                            // with 3.
                            FilterChipUiEntity(
                                id = it,
                                text = resources.getQuantityString(
                                    R.plurals.filter_weeks_count_plurals,
                                    it,
                                    it
                                ),
                                false
                            )
                        }
                    },
                    challenges = filteredContent.challenges,
                    fetchContentState = FetchState.Success(Unit),
                    isContentFiltered = false
                )
            }
        }

        // The flag is cleared only after the new state is assigned, so selection calls reopen only
        // once that state is published.
        isLoading = false
    }


    /**
     * Fills the first view state with 21 topic and 11 duration placeholder items, which stay until
     * a successful load takes the rebuild branch.
     */
    init {
        val topicShimmers = mutableListOf<FilterItem>()
        val durationShimmers = mutableListOf<FilterItem>()
        repeat(21) {
            topicShimmers.add(SelectAllItem())
        }
        repeat(11) {
            durationShimmers.add(FilterToggleUiEntity())
        }

        viewStateLiveData = MutableLiveData(
            FiltersChallengesDelegateViewState(
                topics = topicShimmers,
                challengesDaysCount = durationShimmers,
                challenges = emptyList(),
                challengesByTopic = emptyList(),
                fetchContentState = FetchState.Idle,
                isContentFiltered = false
            )
        )

        // viewStateDelegate wraps the same LiveData that was just created.
        viewStateDelegate = ViewStateDelegate(viewStateLiveData)
    }

    /**
     * This is declared after init, so the delegate expression reads viewStateDelegate after it has
     * been assigned; declaring it above init would read the field before it is set.
     */
    private var viewState: FiltersChallengesDelegateViewState by viewStateDelegate

    companion object
}
