/*
 * Loads one asana by its id as soon as the view model is created, turns the model into display
 * text, reward bars and reward rows, and stores the result in the shared state. Only after that
 * load succeeds does it start a second fetch for popular lessons, showing placeholder items until
 * they arrive. The three exposed LiveData streams each watch one slice of that state. The loaded
 * model is kept in currentAsana so that the play action can later save it as a single video and
 * open the player. The other handlers forward navigation, one after saving the chosen tab.
 */
package app.asana.details

import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.asana.model.AsanaUiEntity
import com.welmetor.yogaclub.R
import app.common.observers.BaseViewModel
import app.contraindication.AsanaModel
import app.player.PlayerVideoMode
import app.contraindication.VideoContent
import app.main.usecase.StoreContentUseCase
import app.challenges.filters.formatContraindications
import app.domain.ConnectionChecker
import app.domain.SettingsStorage
import app.main.uientity.toLessonItems
import fetch.FetchState
import formatters.THOUSAND_SPACE_FORMATTER
import java.util.concurrent.TimeUnit.MILLISECONDS
import kotlinx.coroutines.launch
import resources.ResourceProvider
import ui.events.ErrorMessageEvent
import ui.items.LessonUiEntity
import ui.items.PlaceholderItem
import ui.items.RewardProgressUiEntity
import ui.items.RewardUiEntity
import ui.items.buildAdvices
import errors.EmptyIOException
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.roundToInt
import usecase.GetBelreBexUseCase

/**
 * asanaId is fixed for the life of the instance, and every fetch started in init uses it.
 */
class BelreBexViewModel(
    val asanaId: Long,
    private val navigator: AsanaNavigator,
    private val belreBexUseCase: GetBelreBexUseCase,
    private val popularAsanaLessonsUseCase: GetPopularAsanaLessonsUseCase,
    private val savePlayerVideoModeUseCase: StoreContentUseCase,
    val resourceProvider: ResourceProvider,
    private val connectivityService: ConnectionChecker,
    private val appPreferencesStorage: SettingsStorage,
) : BaseViewModel<BelreBexState>(BelreBexState()) {
    /**
     * Each stream maps the whole state to one field and drops repeats by equals, so a setState
     * that only changes popularLessons does not re-emit asanaState or statusState.
     */
    val asanaState = stateLiveData.map { it.asanaUiEntity }.distinctUntilChanged()

    val lessonsState = stateLiveData.map { it.popularLessons }.distinctUntilChanged()

    val statusState = stateLiveData.map { it.fetchContentState }.distinctUntilChanged()

    /**
     * Null until the asana fetch succeeds, and it stays null when that fetch fails, in which case
     * onPlayAsanaClicked does nothing.
     */
    var currentAsana: AsanaModel? = null
        private set

    init {
        // Loading is set synchronously before the coroutine starts, so observers see it before any
        // result arrives.
        setState(state.copy(fetchContentState = FetchState.Loading))

        // The work runs in viewModelScope, so it stops if the view model is cleared before the
        // fetch returns.
        viewModelScope.launch {
            // The first lambda receives the loaded AsanaModel and the second a Throwable that goes
            // to onError; on failure no lesson fetch is started.
            belreBexUseCase(asanaId)
                .fold({
                    currentAsana = it
                    // Dimension values are rounded up to whole pixels: ceil turns 3.2 into 4.0 and
                    // roundToInt then gives 4, so a fractional size is never made smaller.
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

                    // Duration is in milliseconds, and toMinutes truncates. For example, 150000 ms
                    // gives 2 minutes, while anything under a minute, including 0, is shown as 1.
                    val duration =
                        resourceProvider.getString(
                            R.string.minutes_formatted,
                            max(1L, MILLISECONDS.toMinutes(it.duration)),
                        )
                    // it.total is passed twice, once to pick the plural form and once as the
                    // format argument.
                    val points =
                        resourceProvider.getQuantityString(
                            R.plurals.points_plurals,
                            it.total,
                            it.total,
                        )
                    val calories =
                        resourceProvider.getString(
                            R.string.kcal,
                            it.calories,
                        )
                    // formatContraindications receives the rounded radius and gap computed above.
                    val contraindications =
                        formatContraindications(it.contraindications, radius, gap, resourceProvider)
                    val advices = buildAdvices(it.advices, resourceProvider)
                    // The six values and the six colors below are listed in the same order, so
                    // index i of each refers to the same reward. The details list repeats that
                    // pairing; for example, endurance goes with the stamina color and power with
                    // the strength color.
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
                    // rewardMax is the sum of all six values, so for 10, 20, 30, 0, 0 and 40 it is
                    // 100, and when every value is 0 it is 0.
                    val rewards =
                        RewardProgressUiEntity(
                            rewardValues = rewardValues,
                            rewardMax = rewardValues.sum(),
                            rewardColors = rewardColors,
                        )
                    // Each value is formatted with THOUSAND_SPACE_FORMATTER for display, while
                    // rewardValues above keeps the raw numbers.
                    val details =
                        listOf(
                            RewardUiEntity(
                                rewardName = resourceProvider.getString(R.string.flexibility),
                                rewardValue = THOUSAND_SPACE_FORMATTER.format(it.flexibility),
                                rewardColor = resourceProvider.getColor(R.color.lesson_reward_flexibility),
                            ),
                            RewardUiEntity(
                                rewardName = resourceProvider.getString(R.string.stamina),
                                rewardValue = THOUSAND_SPACE_FORMATTER.format(it.endurance),
                                rewardColor = resourceProvider.getColor(R.color.lesson_reward_stamina),
                            ),
                            RewardUiEntity(
                                rewardName = resourceProvider.getString(R.string.focus),
                                rewardValue = THOUSAND_SPACE_FORMATTER.format(it.concentration),
                                rewardColor = resourceProvider.getColor(R.color.lesson_reward_focus),
                            ),
                            RewardUiEntity(
                                rewardName = resourceProvider.getString(R.string.strength),
                                rewardValue = THOUSAND_SPACE_FORMATTER.format(it.power),
                                rewardColor = resourceProvider.getColor(R.color.lesson_reward_strength),
                            ),
                            RewardUiEntity(
                                rewardName = resourceProvider.getString(R.string.mobility),
                                rewardValue = THOUSAND_SPACE_FORMATTER.format(it.agility),
                                rewardColor = resourceProvider.getColor(R.color.lesson_reward_mobility),
                            ),
                            RewardUiEntity(
                                rewardName = resourceProvider.getString(R.string.balance),
                                rewardValue = THOUSAND_SPACE_FORMATTER.format(it.balance),
                                rewardColor = resourceProvider.getColor(R.color.lesson_reward_balance),
                            ),
                        )

                    // The entity and the Success status are set in one copy, so observers never
                    // see a loaded entity together with a Loading status.
                    setState(
                        state.copy(
                            asanaUiEntity =
                                AsanaUiEntity(
                                    id = it.id,
                                    title = it.title,
                                    titleSanskrit = it.titleSanskrit,
                                    description = it.description,
                                    durationText = duration,
                                    pointsText = points,
                                    kcalsText = calories,
                                    rewardsProgress = rewards,
                                    rewards = details,
                                    benefitsText = it.favorableEffect,
                                    contraindicationsText = contraindications,
                                    advicesText = advices,
                                    number = it.number,
                                    positionInList = it.positionInList,
                                    asanaCategory = it.asanaCategory,
                                    imageOriginalUrl = it.imageOriginalUrl,
                                    imageMediumUrl = it.imageMediumUrl,
                                    imageSvgUrl = it.imageSvgUrl,
                                    thumbnailOriginalUrl = it.thumbnailOriginalUrl,
                                    thumbnailMediumUrl = it.thumbnailMediumUrl,
                                    hlsVideoUrl = it.hlsVideoUrl,
                                    hlsAdStartUrl = it.hlsAdStartUrl,
                                    hlsAdEndUrl = it.hlsAdEndUrl,
                                    soundUrl = it.soundUrl,
                                    webAsanaUrl = it.webAsanaUrl,
                                    nextId = it.nextId,
                                    nextTitle = it.nextTitle,
                                    prevId = it.prevId,
                                    prevTitle = it.prevTitle,
                                    updatedAt = it.updatedAt,
                                ),
                            fetchContentState = FetchState.Success(Unit),
                        ),
                    )

                    // Placeholders are shown while the popular lessons load
                    setState(state.copy(popularLessons = List(11) { PlaceholderItem() }))
                    // The lesson fetch is launched only after the asana state has been set, so it
                    // runs only when the asana loaded. Its failure is handled separately and does
                    // not undo the asana state.
                    viewModelScope.launch {
                        popularAsanaLessonsUseCase(asanaId)
                            .fold({
                                // The placeholder items are replaced by the converted lessons, and
                                // the status is set to Success again.
                                setState(
                                    state.copy(
                                        popularLessons = it.toLessonItems(resourceProvider),
                                        fetchContentState = FetchState.Success(Unit),
                                    ),
                                )
                            }, { onError(it) })
                    }
                }, { onError(it) })
        }
    }

    /**
     * Runs the base handling first. Only for an EmptyIOException does it then clear
     * popularLessons, so no placeholders remain; other errors leave the list as it was. Both the
     * asana fetch and the lesson fetch report here, so an EmptyIOException from the asana fetch
     * also empties the lesson list.
     */
    override fun onError(error: Throwable) {
        super.onError(error)
        when (error) {
            is EmptyIOException ->
                setState(
                    state.copy(popularLessons = emptyList()),
                )
        }
    }

    fun onPlayAsanaClicked() {
        // Copied into a local so the rest of the method uses one non-null value; before the asana
        // has loaded, the click is ignored.
        val currentAsana = currentAsana ?: return

        // When offline, nothing is saved and an error message event is posted instead of
        // navigating.
        if (connectivityService.isConnected()) {
            viewModelScope.launch {
                // Navigation to the player happens only after the save call succeeds; a failed
                // save goes to onError, and the screen stays.
                savePlayerVideoModeUseCase(
                    PlayerVideoMode.SingleVideo(
                        content =
                            VideoContent(
                                currentAsana.id,
                                currentAsana.title,
                                currentAsana.hlsVideoUrl,
                                currentAsana.thumbnailOriginalUrl,
                                currentAsana.duration,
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
            events +=
                ErrorMessageEvent(
                    R.string.error_offline_video_playing,
                )
        }
    }

    fun onBackClicked() {
        navigator.back()
    }

    fun onLessonClick(lesson: LessonUiEntity) {
        navigator.openLessonDetails(lesson.title, lesson.id)
    }
    /**
     * The position is saved before back is called, and both run in order inside the coroutine, so
     * back waits for the save call to return.
     */
    fun onNavigationTabClick(position: Int) {
        viewModelScope.launch {
            appPreferencesStorage.saveBottomMenuNavigationId(position)
            navigator.back()
        }
    }

    companion object
}
