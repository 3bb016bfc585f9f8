package app.asana.details

import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.R
import app.common.observers.BaseViewModel
import app.contraindication.Asana
import app.contraindication.VideoContent
import app.main.usecase.StoreContentUseCase
import app.challenges.filters.formatContraindications
import app.domain.ConnectionChecker
import app.domain.SettingsStorage
import app.main.uientity.mapLessonItems
import app.permissions.THOUSAND_SPACE_FORMATTER
import java.util.concurrent.TimeUnit.MILLISECONDS
import kotlinx.coroutines.launch
import resources.ResourceProvider
import ui.events.ErrorMessageEvent
import ui.items.PlaceholderItem
import ui.items.RewardProgressUiEntity
import ui.items.RewardUiEntity
import ui.items.buildAdvices
import errors.EmptyIOException
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.roundToInt

class BelreBexViewModel(
    private val asanaId: Long,
    private val navigator: AsanaNavigator,
    private val belreBexUseCase: GetBelreBexUseCase,
    private val popularAsanaLessonsUseCase: GetPopularAsanaLessonsUseCase,
    private val savePlayerVideoModeUseCase: StoreContentUseCase,
    private val resourceProvider: ResourceProvider,
    private val connectivityService: ConnectionChecker,
    private val appPreferencesStorage: SettingsStorage,
) : BaseViewModel<BelreBexState>(BelreBexState()) {
    val asanaState = stateLiveData.map { it.asanaUiEntity }.distinctUntilChanged()

    val lessonsState = stateLiveData.map { it.popularLessons }.distinctUntilChanged()

    val statusState = stateLiveData.map { it.fetchContentState }.distinctUntilChanged()

    private var currentAsana: Asana? = null

    init {
        setState(getState().copy(fetchContentState = IN_PROGRESS))

        viewModelScope.launch {
            belreBexUseCase(asanaId)
                .fold({
                    currentAsana = it
                    val radius: Int =
                        ceil(
                            resourceProvider.getDimension(
                                R.dimen.asana_info_dialog_fragment_bullet_radius,
                            ),
                        ).roundToInt()
                    val gap =
                        ceil(
                            resourceProvider.getDimension(
                                R.dimen.asana_info_dialog_fragment_bullet_gap,
                            ),
                        ).roundToInt()

                    val duration =
                        resourceProvider.getString(
                            R.string.minutes_formatted,
                            max(1L, MILLISECONDS.toMinutes(it.duration)),
                        )
                    val points =
                        resourceProvider.getQuantityString(
                            R.plurals.points_plurals,
                            it.points,
                            it.points,
                        )
                    val calories =
                        resourceProvider.getString(
                            R.string.kcal,
                            it.calories,
                        )
                    val contraindications =
                        formatContraindications(
                            contraindications = it.contraindications,
                            radius = radius,
                            gap = gap,
                            resourceProvider = resourceProvider,
                        )
                    val advices = buildAdvices(it.advices, resourceProvider)
                    val rewardValues =
                        listOf(
                            it.flexibility,
                            it.endurance,
                            it.concentration,
                            it.power,
                            it.agility,
                            it.balance,
                        )
                    val rewardColors =
                        listOf(
                            resourceProvider.getColor(R.color.lesson_reward_flexibility),
                            resourceProvider.getColor(R.color.lesson_reward_stamina),
                            resourceProvider.getColor(R.color.lesson_reward_focus),
                            resourceProvider.getColor(R.color.lesson_reward_strength),
                            resourceProvider.getColor(R.color.lesson_reward_mobility),
                            resourceProvider.getColor(R.color.lesson_reward_balance),
                        )
                    val rewards =
                        RewardProgressUiEntity(
                            progresses = rewardValues,
                            maxValue = rewardValues.sum(),
                            progressColors = rewardColors,
                        )
                    val details =
                        listOf(
                            RewardUiEntity(
                                rewardType = resourceProvider.getString(R.string.flexibility),
                                value = THOUSAND_SPACE_FORMATTER.format(it.flexibility),
                                color = resourceProvider.getColor(R.color.lesson_reward_flexibility),
                            ),
                            RewardUiEntity(
                                rewardType = resourceProvider.getString(R.string.stamina),
                                value = THOUSAND_SPACE_FORMATTER.format(it.endurance),
                                color = resourceProvider.getColor(R.color.lesson_reward_stamina),
                            ),
                            RewardUiEntity(
                                rewardType = resourceProvider.getString(R.string.focus),
                                value = THOUSAND_SPACE_FORMATTER.format(it.concentration),
                                color = resourceProvider.getColor(R.color.lesson_reward_focus),
                            ),
                            RewardUiEntity(
                                rewardType = resourceProvider.getString(R.string.strength),
                                value = THOUSAND_SPACE_FORMATTER.format(it.power),
                                color = resourceProvider.getColor(R.color.lesson_reward_strength),
                            ),
                            RewardUiEntity(
                                rewardType = resourceProvider.getString(R.string.mobility),
                                value = THOUSAND_SPACE_FORMATTER.format(it.agility),
                                color = resourceProvider.getColor(R.color.lesson_reward_mobility),
                            ),
                            RewardUiEntity(
                                rewardType = resourceProvider.getString(R.string.balance),
                                value = THOUSAND_SPACE_FORMATTER.format(it.balance),
                                color = resourceProvider.getColor(R.color.lesson_reward_balance),
                            ),
                        )

                    setState(
                        getState().copy(
                            asanaUiEntity =
                                AsanaUiEntity(
                                    id = it.id,
                                    assetsDirectoryPath = it.assetsDirectoryPath,
                                    videoUrl = it.videoUrl,
                                    previewImageUrl = it.previewImageUrl,
                                    duration = duration,
                                    points = points,
                                    calories = calories,
                                    rewards = rewards,
                                    details = details,
                                    minAge = it.minAge,
                                    contraindications = contraindications,
                                    advices = advices,
                                    changeSides = it.changeSides,
                                    isExpert = it.isExpert,
                                    isDone = it.isDone,
                                    isEnabled = it.isEnabled,
                                    isHot = it.isHot,
                                    isLocked = it.isLocked,
                                    isNew = it.isNew,
                                    isPremium = it.isPremium,
                                    isSuggested = it.isSuggested,
                                    isCanceled = it.isCanceled,
                                    localVideoUrl = it.localVideoUrl,
                                    localVideoSize = it.localVideoSize,
                                    name = it.name,
                                    nameFonts = it.nameFonts,
                                    poseDirectoryPath = it.poseDirectoryPath,
                                    trainerId = it.trainerId,
                                    videoSize = it.videoSize,
                                    videoHash = it.videoHash,
                                ),
                            fetchContentState = DONE,
                        ),
                    )

                    // Placeholders are shown while the popular lessons load
                    setState(getState().copy(popularLessons = List(11) { PlaceholderItem() }))
                    viewModelScope.launch {
                        popularAsanaLessonsUseCase(asanaId)
                            .fold({
                                setState(
                                    getState().copy(
                                        popularLessons = mapLessonItems(it, resourceProvider),
                                        fetchContentState = DONE,
                                    ),
                                )
                            }, { onError(it) })
                    }
                }, { onError(it) })
        }
    }

    override fun onError(error: Throwable) {
        super.onError(error)
        when (error) {
            is EmptyIOException ->
                setState(
                    getState().copy(popularLessons = emptyList()),
                )
        }
    }

    fun onPlayAsanaClicked() {
        val currentAsana = currentAsana ?: return

        if (connectivityService.isConnected()) {
            viewModelScope.launch {
                savePlayerVideoModeUseCase(
                    PlayerVideoMode.SingleVideo(
                        content =
                            VideoContent(
                                currentAsana.id,
                                1,
                                currentAsana.assetsDirectoryPath,
                                currentAsana.videoUrl,
                                currentAsana.previewImageUrl,
                                currentAsana.changeSides,
                                false,
                                currentAsana.isDone,
                                0,
                                currentAsana.isEnabled,
                                currentAsana.isHot,
                                null,
                                currentAsana.isSuggested,
                                currentAsana.localVideoSize,
                                null,
                                null,
                                currentAsana.duration,
                                currentAsana.isExpert,
                                0L,
                            ),
                    ),
                )
                    .fold({
                        navigator.playAsanaVideo()
                    }, {
                        onError(it)
                    })
            }
        } else {
            eventLiveData.postValue(
                ErrorMessageEvent(
                    errorMessageId = R.string.error_offline_video_playing,
                ),
            )
        }
    }

    fun onBackClicked() {
        navigator.back()
    }
    fun onNavigationTabClick(position: Int) {
        viewModelScope.launch {
            appPreferencesStorage.setSelectedTab(position)
            navigator.back()
        }
    }

    companion object
}
