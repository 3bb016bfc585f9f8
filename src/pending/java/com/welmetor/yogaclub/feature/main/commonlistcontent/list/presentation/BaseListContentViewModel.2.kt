package com.welmetor.yogaclub.feature.main.commonlistcontent.list.presentation

import app.home.domain.ClearUserLanguageUseCase
import app.home.domain.SignOutUserStory
import androidx.lifecycle.Transformations
import androidx.lifecycle.m_2
import androidx.lifecycle.viewModelScope
import app.subscriptions.IsSyviRixAvailableUserStory
import app.subscriptions.ObserveSubscriptionsUseCase
import com.welmetor.yogaclub.R
import app.main.usecase.AsanaFlowUseCase
import app.main.usecase.FilterSourceMapper
import app.main.usecase.RefreshContentUserStory
import app.main.usecase.SetSelectedFilterUseCase
import player.download.VideoDownloadDelegate
import either.onSuccess
import fetch.FetchState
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
import lessons.PlayableLessonUI
import app.lessons.model.LessonType
import app.commonlist.viewmodel.ListContentViewState
import navigation.Navigator
import progress.ProgressStorage
import resources.ResourceProvider
import timber.log.Timber
import app.main.uientity.FavoriteLessonsUiEntity
import app.main.uientity.FilterDurationInfiniteUiEntity
import app.main.uientity.PlaceholderUiEntity
import uientity.toLessonItems
import app.common.observers.BaseViewModel

/**
 * Общая ViewModel для экранов со списком уроков.
 */
abstract class BaseListContentViewModel constructor(
    private val navigator: Navigator,
    fetchContentObserverFlowUseCase: AsanaFlowUseCase,
    private val getIsUserSignedInUseCase: ClearUserLanguageUseCase,
    private val refreshContentUserStory: RefreshContentUserStory,
    private val observerFavoriteLessonsUseCase: FavoriteLessonsUseCase,
    private val getMainContentUserStory: GetMainContentUseCase,
    private val getMostRecentLessonByTopicFlowUseCase: LessonFlowUseCase,
    private val filterStateDelegate: FiltersDelegate,
    private val getSelectedFilterFlowUseCase: FilterSourceMapper,
    private val setSelectedFilterUseCase: SetSelectedFilterUseCase,
    private val isSyviRixAvailableUserStory: IsSyviRixAvailableUserStory,
    private val onPurchaseCompletedUseCase: ObserveSubscriptionsUseCase,
    private val resourceProvider: ResourceProvider,
    private val videoDownloadDelegate: VideoDownloadDelegate,
    private val lessonsType: LessonType,
    private val getLessonDetailUseCase: ProgressStorage? = null,
    private val signOutUserStory: SignOutUserStory
) : BaseViewModel<ListContentViewState>(ListContentViewState()), m_2 {

    @Volatile
    protected var contentLoaded: Boolean = false

    protected var selectedLesson: FilterChipUiEntity? = null
    protected var selectedItem: FilterItem? = null
    protected var cachedMainContent: CachedMainContent? = null
    private var pendingJob: Job? = null

    private var isInitialLoad: Boolean = true

    private val coroutineJob = SupervisorJob()
    private val coroutineScope = CoroutineScope(Dispatchers.Main + coroutineJob)

    val countLiveData = Transformations.distinctUntilChanged(Transformations.map(stateLiveData, CountMapper()))
    val durationLiveData = Transformations.distinctUntilChanged(Transformations.map(stateLiveData, DurationMapper()))
    val priceLiveData = Transformations.distinctUntilChanged(Transformations.map(stateLiveData, PriceMapper()))

    init {
        fetchContentObserverFlowUseCase.invoke(Unit)
            .onEach { loadMainContent(lessonsType) }
            .launchIn(viewModelScope)
        filterStateDelegate.onError = this::onError
        filterStateDelegate.viewStateData.observeForever { viewState ->
            if (viewState.fetchState is FetchState.Success) {
                if (viewState.isContentFiltered) {
                    viewModelScope.launch {
                        filterStateDelegate.loadInitialData(lessonsType)
                        cachedMainContent?.let {
                            val topics = it.topics
                                .filterIsInstance<FilterChipUiEntity>()
                                .map { topic ->
                                    topic.copy().apply {
                                        enabled = true
                                        checked = false
                                    }
                                }
                            val lessonDurations = it.lessonsDurations.map { duration ->
                                when (duration) {
                                    is FilterChipUiEntity -> duration.copy().apply { enabled = true }
                                    is FilterDurationInfiniteUiEntity -> duration.copy().apply { checked = true }
                                    else -> duration
                                }
                            }
                            setState(
                                currentViewState.copy(
                                    listContent = it.mainContent,
                                    topics = topics,
                                    lessonsDurations = lessonDurations
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    fun restoreMainContent() {
        viewModelScope.coroutineContext.cancelChildren()
        viewModelScope.launch {
            filterStateDelegate.loadInitialData(lessonsType)
            cachedMainContent?.let {
                val topics = it.topics
                    .filterIsInstance<FilterChipUiEntity>()
                    .map { topic ->
                        topic.copy().apply {
                            enabled = true
                            checked = false
                        }
                    }
                val lessonDurations = it.lessonsDurations.map { duration ->
                    when (duration) {
                        is FilterChipUiEntity -> duration.copy().apply { enabled = true }
                        is FilterDurationInfiniteUiEntity -> duration.copy().apply { checked = true }
                        else -> duration
                    }
                }
                setState(
                    currentViewState.copy(
                        listContent = it.mainContent,
                        topics = topics,
                        lessonsDurations = lessonDurations
                    )
                )
            } ?: loadMainContent(lessonsType)
        }
    }

    final override fun onError(t: Throwable) {
        super.onError(t)
        event.value = LessonListEvent.RefreshEvent
    }

    // начать отслеживание завершения покупки
    private fun observePurchaseCompletion() {
        onPurchaseCompletedUseCase.invoke(Unit)
            .onEach(SubscriptionsResultObserver(this))
            .launchIn(coroutineScope)
    }

    // начать отслеживание избранных уроков
    private fun observeFavoriteLessons() {
        observerFavoriteLessonsUseCase.invoke(Unit)
            .buffer(1)
            .distinctUntilChanged()
            .onEach { result ->
                result.onSuccess(::emitFavoriteLessons)
            }.launchIn(coroutineScope)
    }

    private fun observeMostRecentLesson() {
        getMostRecentLessonByTopicFlowUseCase.invoke(lessonsType)
            .buffer(1)
            .onEach(MostRecentLessonObserver(this))
            .launchIn(coroutineScope)
    }

    /**
     * проверка, используются ли фильтры
     */
    fun hasSelection(): Boolean = selectedItem != null || selectedLesson != null

    private fun updateSelection() {
        if (hasSelection().not()) {
            loadMainContent(lessonsType)
            return
        }
        event.value = LessonListEvent.RefreshEvent

        // показать фильтры и применить их
        filterStateDelegate.selectFilters(selectedLesson, selectedItem, viewModelScope)
        val scrollFilterTopicsIndex = (selectedLesson?.let {
            currentViewState.topics.indexOfFirst { filter -> filter.itemId == it.id }
        } ?: 0).coerceAtLeast(minimumValue = 0)
        val scrollFilterDurationsIndex = (selectedItem?.let {
            currentViewState.lessonsDurations.indexOfFirst { filter -> filter.itemId == it.itemId }
        } ?: 0).coerceAtLeast(minimumValue = 0)
        event.value = LessonListEvent.ScrollFilterContentTo(
            scrollFilterTopicsIndex,
            scrollFilterDurationsIndex
        )

        if (isInitialLoad) {
            observeFavoriteLessons()
            observeMostRecentLesson()
            observePurchaseCompletion()
            isInitialLoad = false
        }
    }

    // добавить избранные уроки в список и обновить кешированные значения
    private fun emitFavoriteLessons(favorites: List<PlayableLessonUI>) {
        val mainContentList =
            if (hasSelection()) {
                cachedMainContent?.mainContent ?: return
            } else {
                currentViewState.listContent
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
        setState(currentViewState.copy(listContent = newListContent))
    }

    private fun loadMainContent(lessonsType: LessonType): Job =
        viewModelScope.launch {
            try {
                val mainContent = getMainContentUserStory.invoke(lessonsType)
                val listContent = mainContent.mainContent.toList().plus(fetchLessonItems())
                contentLoaded = true
                cachedMainContent = CachedMainContent(
                    topics = mainContent.topics,
                    lessonsDurations = mainContent.lessonDurations,
                    mainContent = listContent,
                    originalSortedLessonsByTopics = mainContent.originalSortedLessonsByTopics
                )

                setState(
                    currentViewState.copy(
                        listContent = listContent,
                        topics = mainContent.topics,
                        lessonsDurations = mainContent.lessonDurations
                    )
                )

                if (isInitialLoad) {
                    observeFavoriteLessons()
                    observeMostRecentLesson()
                    observePurchaseCompletion()
                    isInitialLoad = false
                }
            } catch (exception: Exception) {
                onError(exception)
            }
        }

    private suspend fun fetchLessonItems(): List<AdapterItem> {
        val listContent = mutableListOf<AdapterItem>()
        val selectedLesson = this.takeIf { it.lessonsType == LessonType.LESSON }?.selectedLesson ?: return listContent
        val lessonUseCase = this.getLessonDetailUseCase ?: return listContent
        try {
            val lessonDetail = lessonUseCase.getProgress(selectedLesson.id)
            listContent += FooterItem()
            listContent += BannerChallengeUiEntity(
                id = lessonDetail.id,
                title = lessonDetail.title,
                backgroundImage = lessonDetail.imageUrl.orEmpty()
            )
        } catch (err: Exception) {
            Timber.e(err)
        }
        return listContent
    }

    final override fun onCleared() {
        coroutineJob.cancel()
        videoDownloadDelegate.detach()
        selectedLesson = null
        selectedItem = null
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

    data class CachedMainContent(
        val topics: List<FilterItem>,
        val lessonsDurations: List<FilterItem>,
        val mainContent: List<AdapterItem>,
        val originalSortedLessonsByTopics: List<AdapterItem>,
    )

    companion object
}
