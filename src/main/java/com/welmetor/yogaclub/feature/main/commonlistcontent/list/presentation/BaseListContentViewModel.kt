/*
 * Shared view model for lesson-list screens, holding a ListContentViewState and exposing three of
 * its fields as separate LiveData. Content arrives from loadMainContent, from the content flow
 * collected in init, and from the filter delegate's filtered results. The unfiltered list is kept
 * in cachedMainContent so restoreMainContent can return to it without reloading. updateSelection
 * is the hub: with nothing selected it reloads content; otherwise it applies filters through the
 * delegate, emits scroll events, and on its first such run starts the favorites,
 * most-recent-lesson and purchase observers in coroutineScope, which onCleared cancels.
 */
package com.welmetor.yogaclub.feature.main.commonlistcontent.list.presentation

import app.home.domain.ClearUserLanguageUseCase
import app.home.domain.SignOutUserStory
import androidx.arch.core.util.Function
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.subscriptions.IsSyviRixAvailableUserStory
import app.subscriptions.ObserveSubscriptionsUseCase
import com.welmetor.yogaclub.R
import app.main.usecase.AsanaFlowUseCase
import app.main.usecase.FilterSourceMapper
import app.main.usecase.RefreshContentUserStory
import app.main.usecase.SetSelectedFilterUseCase
import player.download.VideoDownloadDelegate
import either.Either
import either.onSuccess
import fetch.FetchState
import app.commonlist.viewmodel.observeContentLoading
import app.commonlist.viewmodel.onFiltersClickCoroutine
import app.commonlist.viewmodel.refreshCoroutine
import app.commonlist.viewmodel.loadMainContent
import app.lessons.model.LessonTopic
import app.main.uientity.LessonsGroupUiEntity
import ui.items.LessonUiEntity
import app.challenges.filters.FiltersDelegate
import ui.items.AdapterItem
import ui.items.BannerChallengeUiEntity
import ui.items.FilterChipUiEntity
import ui.items.FilterItem
import ui.items.FooterItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.lesson.FavoriteLessonsUseCase
import app.lesson.GetMainContentUseCase
import app.lesson.LessonFlowUseCase
import app.lessons.model.Lesson as PlayableLessonUI
import app.lessons.model.LessonType
import app.commonlist.viewmodel.BaseListContentViewState as ListContentViewState
import navigation.MainNavigator
import app.domain.ProgressStorage2
import resources.ResourceProvider
import timber.log.Timber
import app.main.uientity.FavoriteLessonsUiEntity
import app.main.uientity.FilterDurationInfiniteUiEntity
import app.main.uientity.PlaceholderUiEntity
import app.main.uientity.toLessonItems
import app.common.observers.BaseViewModel

/**
 * Общая ViewModel для экранов со списком уроков.
 */
abstract class BaseListContentViewModel constructor(
    internal val navigator: MainNavigator,
    fetchContentObserverFlowUseCase: AsanaFlowUseCase,
    internal val getIsUserSignedInUseCase: ClearUserLanguageUseCase,
    internal val refreshContentUserStory: RefreshContentUserStory,
    private val observerFavoriteLessonsUseCase: FavoriteLessonsUseCase,
    internal val getMainContentUserStory: GetMainContentUseCase,
    private val getMostRecentLessonByTopicFlowUseCase: LessonFlowUseCase,
    internal val filterStateDelegate: FiltersDelegate,
    internal val getSelectedFilterFlowUseCase: FilterSourceMapper,
    internal val setSelectedFilterUseCase: SetSelectedFilterUseCase,
    internal val isSyviRixAvailableUserStory: IsSyviRixAvailableUserStory,
    private val onPurchaseCompletedUseCase: ObserveSubscriptionsUseCase,
    internal val resourceProvider: ResourceProvider,
    internal val videoDownloadDelegate: VideoDownloadDelegate,
    internal val lessonsType: LessonType,
    private val getLessonDetailUseCase: ProgressStorage2? = null,
    internal val signOutUserStory: SignOutUserStory
) : BaseViewModel<ListContentViewState>(ListContentViewState()), LifecycleObserver {

    /**
     * Volatile makes a write from one thread visible to reads on other threads.
     */
    @Volatile
    internal var contentLoaded: Boolean = false

    /**
     * Topic and duration selections; hasSelection treats the list as filtered when either is
     * non-null, and both onCleared and SubscriptionsResultObserver reset them.
     */
    internal var selectedLesson: FilterChipUiEntity? = null
    internal var selectedItem: FilterItem? = null
    /**
     * Snapshot of the unfiltered topics, durations and main list; emitFavoriteLessons rewrites its
     * mainContent, and MostRecentLessonObserver drops it while a filter is active, so the next
     * restoreMainContent reloads instead.
     */
    internal var cachedMainContent: CachedMainContent? = null
    internal var pendingJob: Job? = null
    internal var hasSubscription: Boolean = false

    /**
     * Guards the one-time start of the three observers in updateSelection, so repeated selections
     * do not start duplicate collectors.
     */
    internal var isInitialLoad: Boolean = true

    /**
     * A SupervisorJob keeps one failing observer from cancelling its siblings, and because this
     * scope is separate from viewModelScope, cancelChildren in restoreMainContent leaves these
     * flows running.
     */
    private val coroutineJob = SupervisorJob()
    internal val coroutineScope = CoroutineScope(Dispatchers.Main + coroutineJob)

    /**
     * Each mapping exposes one state field, and distinctUntilChanged suppresses emissions when
     * that field is equal to the previous one, even though state is replaced by copies.
     */
    val countLiveData = stateLiveData.map(CountMapper()::apply).distinctUntilChanged()
    val durationLiveData = stateLiveData.map(DurationMapper()::apply).distinctUntilChanged()
    val priceLiveData = stateLiveData.map(PriceMapper()::apply).distinctUntilChanged()

    init {
        fetchContentObserverFlowUseCase.invoke(Unit)
            .onEach { observeContentLoading(it, this) }
            .launchIn(coroutineScope)
        app.commonlist.viewmodel.ErrorStateHandler(this).invoke(null)
        // Errors raised by the filter delegate go through this view model's own error path.
        filterStateDelegate.onError = this::onError
        // Only a successful fetch whose content is filtered is submitted, each time in a new
        // viewModelScope coroutine; other delegate states are ignored here.
        filterStateDelegate.viewStateData.observeForever { viewState ->
            if (viewState.fetchContentState is FetchState.Success) {
                if (viewState.isContentFiltered) {
                    viewModelScope.launch {
                        submitContent(viewState)
                    }
                }
            }
        }
    }

    fun restoreMainContent() {
        // Cancelling pending viewModelScope work first stops an in-flight load or filtered submit
        // from overwriting the restored list afterwards.
        viewModelScope.coroutineContext.cancelChildren()
        viewModelScope.launch {
            filterStateDelegate.loadInitialData(lessonsType)
            cachedMainContent?.let {
                // Topic chips are copied and reset to enabled and unchecked, so the cached entries
                // keep their own flags; topics that are not FilterChipUiEntity are dropped by
                // filterIsInstance.
                val topics = it.topics
                    .filterIsInstance<FilterChipUiEntity>()
                    .map { topic ->
                        topic.copy().apply {
                            enabled = true
                            isChecked = false
                        }
                    }
                // Duration chips are re-enabled with their checked flag untouched, the
                // infinite-duration item is checked, and any other item passes through as is.
                val lessonDurations = it.lessonsDurations.map { duration ->
                    when (duration) {
                        is FilterChipUiEntity -> duration.copy().apply { enabled = true }
                        is FilterDurationInfiniteUiEntity -> duration.copy().apply { isChecked = true }
                        else -> duration
                    }
                }
                state = (
                    state.copy(
                        listContent = it.mainContent,
                        topics = topics,
                        lessonsDurations = lessonDurations
                    )
                )
            } ?: loadContent(lessonsType)
        }
    }

    override fun handleError(t: Throwable) {
        super.handleError(t)
        // After the base handling, the screen also receives a RefreshEvent.
        events += LessonListEvent.RefreshEvent
    }

    // начать отслеживание завершения покупки
    internal fun observePurchaseCompletion() {
        onPurchaseCompletedUseCase.invoke(Unit)
            .onEach(SubscriptionsResultObserver(this))
            .launchIn(coroutineScope)
    }

    // начать отслеживание избранных уроков
    internal fun observeFavoriteLessons() {
        // buffer(1) lets the source run one result ahead of a slow collector, distinctUntilChanged
        // skips a result equal to the last one, and only successes reach emitFavoriteLessons.
        observerFavoriteLessonsUseCase.invoke(Unit)
            .buffer(1)
            .distinctUntilChanged()
            .onEach { result ->
                result.onSuccess(::emitFavoriteLessons)
            }.launchIn(coroutineScope)
    }

    internal fun observeMostRecentLesson() {
        getMostRecentLessonByTopicFlowUseCase.invoke(lessonsType)
            .buffer(1)
            .onEach(MostRecentLessonObserver(this))
            .launchIn(coroutineScope)
    }

    /**
     * проверка, используются ли фильтры
     */
    fun hasSelection(): Boolean = selectedItem != null || selectedLesson != null

    internal fun updateSelection() {
        // With no topic or duration chosen there is nothing to filter, so the full content is
        // reloaded and the observers below are not started on this path.
        if (hasSelection().not()) {
            loadContent(lessonsType)
            return
        }
        events += LessonListEvent.RefreshEvent

        // показать фильтры и применить их
        filterStateDelegate.selectFilters(selectedLesson, selectedItem, viewModelScope)
        // Example: a selected topic missing from state.topics gives indexOfFirst -1, which
        // coerceAtLeast lifts to 0; no selection also yields 0, so the scroll index is never
        // negative.
        val scrollFilterTopicsIndex = (selectedLesson?.let {
            state.topics.indexOfFirst { filter -> filter.itemId == it.itemId }
        } ?: 0).coerceAtLeast(minimumValue = 0)
        val scrollFilterDurationsIndex = (selectedItem?.let {
            state.lessonsDurations.indexOfFirst { filter -> filter.itemId == it.itemId }
        } ?: 0).coerceAtLeast(minimumValue = 0)
        events += LessonListEvent.ScrollFilterContentTo(
            scrollFilterTopicsIndex,
            scrollFilterDurationsIndex
        )

        // Starting the observers only after the first filtered selection means
        // SubscriptionsResultObserver and MostRecentLessonObserver can call back into
        // updateSelection without starting them again.
        if (isInitialLoad) {
            observeFavoriteLessons()
            observeMostRecentLesson()
            observePurchaseCompletion()
            isInitialLoad = false
        }
    }

    // добавить избранные уроки в список и обновить кешированные значения
    private fun emitFavoriteLessons(favorites: List<PlayableLessonUI>) {
        // While filtered, the visible list holds filter results, so favorites are merged into the
        // cached unfiltered list instead; with no cache the call does nothing. Any old favorites
        // row is removed so only one remains.
        val mainContentList =
            if (hasSelection()) {
                cachedMainContent?.mainContent ?: return
            } else {
                state.listContent
            }.filterNot { it is FavoriteLessonsUiEntity }

        // получить строки
        val minutes = resourceProvider.getString(R.string.minutes)
        val kcal = resourceProvider.getString(R.string.kcal)

        // проверить на наличие избранных
        val favoritesItem = favorites.takeIf { it.isNotEmpty() }
            ?.toLessonItems(resourceProvider, minutes, kcal)
            ?: listOf(PlaceholderUiEntity())
        val favoriteLessonsItem = FavoriteLessonsUiEntity(favoritesItem) // создание элемента

        // список
        val newListContent = listOf(favoriteLessonsItem)
            .plus(mainContentList)

        // подготовка кешированного содержимого, если любимый список изменен
        cachedMainContent = cachedMainContent?.let {
            CachedMainContent(
                topics = it.topics,
                lessonsDurations = it.lessonsDurations,
                mainContent = newListContent,
                originalSortedLessonsByTopics = it.originalSortedLessonsByTopics
            )
        }

        // показать контент, если нет выбранного фильтра
        if (hasSelection()) return
        state = state.copy(listContent = newListContent)
    }

    /**
     * Returns the launched Job so callers can keep or cancel it.
     */
    internal fun loadContent(lessonsType: LessonType): Job =
        viewModelScope.launch {
            loadMainContent(lessonsType, this@BaseListContentViewModel)
        }

    internal suspend fun fetchLessonItems(): List<AdapterItem> {
        val listContent = mutableListOf<AdapterItem>()
        // Returns an empty list unless lessonsType is LESSON, a topic is selected and a
        // ProgressStorage2 was supplied.
        val selectedLesson = this.takeIf { it.lessonsType == LessonType.LESSON }?.selectedLesson ?: return listContent
        val lessonUseCase = this.getLessonDetailUseCase ?: return listContent
        try {
            // With a result for the selected topic's id, the list is a footer followed by a
            // challenge banner, and a null image URL becomes an empty string; exceptions are
            // logged and do not propagate.
            val lessonDetail = lessonUseCase.getProgress(selectedLesson.id) ?: return listContent
            listContent += FooterItem()
            listContent += BannerChallengeUiEntity(
                id = lessonDetail.id,
                description = lessonDetail.title,
                imageUrl = lessonDetail.imageUrl.orEmpty()
            )
        } catch (err: Exception) {
            Timber.e(err)
        }
        return listContent
    }

    /**
     * Final so subclasses cannot skip this teardown.
     */
    final override fun onCleared() {
        coroutineJob.cancel()
        videoDownloadDelegate.detach()
        selectedLesson = null
        selectedItem = null
        // runBlocking holds the calling thread until the selected filters for this lessonsType are
        // reset.
        runBlocking { // сброс селектров
            setSelectedFilterUseCase.invoke(
                SetSelectedFilterUseCase.Params(
                    null,
                    null,
                    lessonsType
                )
            )
        }
    }

    /**
     * A group opens lesson details by name with no id, while a single lesson passes both its title
     * and id.
     */
    fun onLessonGroupClick(group: LessonsGroupUiEntity) {
        navigator.openLessonDetails(group.lessonName, null)
    }

    fun onLessonClick(lesson: LessonUiEntity) {
        navigator.openLessonDetails(lesson.title, lesson.id)
    }

    fun onChallengeBannerClick(banner: BannerChallengeUiEntity) {
        navigator.openChallengeDetails(banner.id)
    }

    fun onRefresh() {
        viewModelScope.launch { refreshCoroutine(this@BaseListContentViewModel) }
    }

    fun onFiltersClick() {
        viewModelScope.launch {
            // The selected topic, if any, is passed on as a LessonTopic built from its id and
            // text; otherwise null.
            onFiltersClickCoroutine(this@BaseListContentViewModel, selectedLesson?.let { LessonTopic(it.id, it.text) })
        }
    }

    fun onSearchClicked() {
        navigator.openSearch(lessonsType)
    }

    fun onOpenProfileClicked() {
        navigator.openProfile()
    }

    /**
     * On a successful subscription result it stores the flag and clears both selections, so
     * updateSelection takes its reload path; failures are ignored.
     */
    class SubscriptionsResultObserver(
        private val model: BaseListContentViewModel
    ) : suspend (Either<Exception, Boolean>) -> Unit {

        override suspend fun invoke(result: Either<Exception, Boolean>) {
            result.onSuccess { hasSubscription ->
                model.hasSubscription = hasSubscription
                model.selectedItem = null
                model.selectedLesson = null
                model.updateSelection()
            }
        }
    }

    /**
     * On success while filtered, the cache is dropped so a later restore reloads; when unfiltered,
     * updateSelection reloads the list.
     */
    class MostRecentLessonObserver(
        private val model: BaseListContentViewModel
    ) : suspend (Either<Exception, Unit?>) -> Unit {

        override suspend fun invoke(result: Either<Exception, Unit?>) {
            result.onSuccess {
                if (model.hasSelection()) {
                    model.cachedMainContent = null
                } else {
                    model.updateSelection()
                }
            }
        }
    }

    /**
     * Returns state.listContent for countLiveData.
     */
    class CountMapper : Function<ListContentViewState, List<AdapterItem>> {
        override fun apply(state: ListContentViewState): List<AdapterItem> = state.listContent
    }

    /**
     * Returns state.topics for durationLiveData.
     */
    class DurationMapper : Function<ListContentViewState, List<FilterItem>> {
        override fun apply(state: ListContentViewState): List<FilterItem> = state.topics
    }

    /**
     * Returns state.lessonsDurations for priceLiveData.
     */
    class PriceMapper : Function<ListContentViewState, List<FilterItem>> {
        override fun apply(state: ListContentViewState): List<FilterItem> = state.lessonsDurations
    }

    /**
     * emitFavoriteLessons replaces only mainContent and carries the other three lists over
     * unchanged.
     */
    data class CachedMainContent(
        val topics: List<FilterItem>,
        val lessonsDurations: List<FilterItem>,
        val mainContent: List<AdapterItem>,
        val originalSortedLessonsByTopics: List<AdapterItem>,
    )

    companion object
}
