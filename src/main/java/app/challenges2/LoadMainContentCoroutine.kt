/*
 * Fetches the challenges screen content for the view model and turns it into the next screen
 * state, or hands a failure to onError. On success, topics, duration filters and the challenge
 * list are mapped to UI entities and stored both in cachedContent and in the copied state. Only on
 * the first successful load does it start the active-challenge and subscription observers and
 * attach the video download delegate. It then applies the state and emits events that scroll both
 * filter rows back to position zero and reset scrolling.
 */
package app.challenges2

import androidx.lifecycle.viewModelScope
import app.player.DownloadRepository
import challenges2.GetChallengesContentUserStory
import com.welmetor.yogaclub.R
import com.welmetor.yogaclub.feature.main.challenges.list.presentation.ChallengesListEvent
import com.welmetor.yogaclub.feature.main.challenges.list.presentation.ChallengesViewModel
import com.welmetor.yogaclub.feature.main.challenges.list.presentation.ChallengesViewModel.CachedContent
import app.downloads.DownloadState as DownloadLessonStateUiEntity
import timber.log.Timber
import ui.items.FilterChipUiEntity
import app.main.uientity.FilterDurationInfiniteUiEntity
import ui.events.ErrorMessageEvent
import app.challenges.ui.ActiveChallengesUiEntity
import app.challenges.ui.ChallengeUiEntityMapper
import app.challenges.ui.PlaceholderUiEntity

suspend fun ChallengesViewModel.loadMainContent() {
    // The subscription flag decides which content the user story returns; fold runs onRight with
    // the content, or fnL with the other value.
    getChallengesContentUserStory(
        GetChallengesContentUserStory.Params(
            isSyviRixAvailable = isSubscribed
        )
    ).fold(
        onRight = { challengesContent ->
            events += ChallengesListEvent.ErrorEvent
            val topics = challengesContent.topics.map {
                ChallengeUiEntityMapper.toHeaderEntity(it)
            }
            val durations = challengesContent.challengesDurations.map {
                // Each duration is converted to Int, and Int.MAX_VALUE stands for the unbounded
                // filter, which is created already checked.
                val durationValue = it.toInt()
                if (durationValue == Int.MAX_VALUE) {
                    // Any other value, such as 4, becomes a chip with id 4 and the week-count
                    // plural string for 4.
                    FilterDurationInfiniteUiEntity().apply { isChecked = true }
                } else FilterChipUiEntity(
                    id = durationValue,
                    text = resourceProvider.getQuantityString(
                        R.plurals.filter_weeks_count_plurals,
                        durationValue,
                        durationValue
                    ),
                    isGifted = false
                )
            }
            val currentState = getState2()

            val kcalFormat = resourceProvider.getString2(R.string.kcal)
            val list = buildList {
                // When there are no active challenges, a single placeholder is shown instead, so
                // the first list item is always an ActiveChallengesUiEntity.
                val activeChallengesState = if (challengesContent.activeChallenges.isNotEmpty()) {
                    ChallengeUiEntityMapper.toUiEntitiesWithKcal(
                        input = challengesContent.activeChallenges,
                        resourceProvider = resourceProvider,
                        kcalFormat = kcalFormat,
                    )
                } else {
                    // active challenges placeholder
                    listOf(PlaceholderUiEntity())
                }
                add(ActiveChallengesUiEntity(challenges = activeChallengesState))

                // The remaining challenges follow the active block, keeping it at the top of the
                // list.
                addAll(
                    ChallengeUiEntityMapper.toUiEntities(
                        challengesContent.challenges,
                        resourceProvider
                    )
                )
            }

            val newState = currentState.copy(
                listContent = list,
                topics = topics,
                challengesDurations = durations
            )

            cachedContent = CachedContent(
                topics = newState.topics,
                challengesDurations = newState.challengesDurations,
                challengesContent = newState.listContent
            )

            if (firstLoad) {
                // firstLoad is cleared right after this block, so the observers and the delegate
                // are set up once, not again on later reloads.
                observeActiveChallenge()
                observeSubscriptionsResult()

                // The delegate runs on viewModelScope; a lesson reaching NotDownloaded or
                // Downloaded triggers loadContent to rebuild the list, and every other state is
                // ignored.
                videoDownloadDelegate.attach(
                    scope = viewModelScope,
                    downloadStateListener = { downloadState ->
                        when (downloadState) {
                            is DownloadLessonStateUiEntity.NotDownloaded,
                            is DownloadLessonStateUiEntity.Downloaded,
                            -> loadContent()

                            else -> Unit
                        }
                    },
                    onDownloadFailed = { lessonId, throwable ->
                        Timber.e(
                            throwable,
                            "failed to download lesson (lessonId = $lessonId"
                        )
                        val errorText = if (DownloadRepository.isNotEnoughSpaceError(throwable)) {
                            // A failure caused by lack of storage gets its own message, while any
                            // other failure gets the generic download error; both are logged
                            // first.
                            R.string.no_enough_space_error_text
                        } else R.string.error_download_video
                        events += ErrorMessageEvent(errorText)
                    },
                )
            }

            firstLoad = false

            setState(newState)

            events += ChallengesListEvent.ScrollFilterContentTo(
                    topicsPosition = 0,
                    durationsPosition = 0
                )
            events += ChallengesListEvent.ScrollResetEvent
        },
        fnL = { onError(it) }
    )
}
