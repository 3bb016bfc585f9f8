package app.challenges2

import androidx.lifecycle.viewModelScope
import app.player.DownloadRepository
import challenges2.GetChallengesContentUserStory
import com.welmetor.yogaclub.R
import com.welmetor.yogaclub.feature.main.challenges.list.presentation.ChallengesListEvent
import com.welmetor.yogaclub.feature.main.challenges.list.presentation.ChallengesViewModel
import com.welmetor.yogaclub.feature.main.challenges.list.presentation.ChallengesViewModel.CachedContent
import com.welmetor.yogaclub.presentation.entity.DownloadLessonStateUiEntity
import ui.items.FilterChipUiEntity
import app.main.uientity.FilterDurationInfiniteUiEntity
import ui.events.ErrorMessageEvent
import app.challenges.ui.ActiveChallengesUiEntity
import app.challenges.ui.ChallengeUiEntityMapper
import app.challenges.ui.PlaceholderUiEntity

suspend fun ChallengesViewModel.loadMainContent() {
    getChallengesContentUserStory(
        GetChallengesContentUserStory.Params(
            isSyviRixAvailable = isSubscribed
        )
    ).fold(
        ifLeft = { challengesContent ->
            events.publish(ChallengesListEvent.ErrorEvent)
            val topics = challengesContent.topics.map {
                ChallengeUiEntityMapper.toHeaderEntity(it)
            }
            val durations = challengesContent.challengesDurations.map {
                val durationValue = it.toInt()
                if (durationValue == Int.MAX_VALUE) {
                    FilterDurationInfiniteUiEntity().apply { isSelected = true }
                } else FilterChipUiEntity(
                    id = durationValue,
                    text = resourceProvider.getQuantityString2(
                        R.plurals.filter_weeks_count_plurals,
                        durationValue,
                        durationValue
                    ),
                    isSelected = false
                )
            }
            val currentState = getState2()

            val kcalFormat = resourceProvider.getString2(R.string.kcal)
            val list = buildList {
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
                add(ActiveChallengesUiEntity(items = activeChallengesState))

                if (challengesContent.activeChallenges.isNotEmpty()) {
                    add(
                        ActiveChallengesUiEntity(
                            challengesContent.activeChallenges.let {
                                ChallengeUiEntityMapper.toUiEntitiesWithKcal(
                                    input = it,
                                    resourceProvider = resourceProvider,
                                    kcalFormat = kcalFormat,
                                )
                            }
                        )
                    )
                }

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
                listContent = newState.listContent
            )

            if (firstLoad) {
                observeActiveChallenge()
                observeSubscriptionsResult()

                videoDownloadDelegate.observeDownloads(
                    scope = viewModelScope,
                    onContentDownloadStateChanged = { downloadState ->
                        when (downloadState) {
                            is DownloadLessonStateUiEntity.NotDownloaded,
                            is DownloadLessonStateUiEntity.Downloaded,
                            -> loadContent()

                            else -> Unit
                        }
                    },
                    onError = { lessonId, throwable ->
                        vr.a_2.d(
                            throwable,
                            "failed to download lesson (lessonId = $lessonId"
                        )
                        val errorText = if (DownloadRepository.isNoSpaceError(throwable)) {
                            R.string.no_enough_space_error_text
                        } else R.string.error_download_video
                        events.publish(ErrorMessageEvent(errorText))
                    },
                )
            }

            firstLoad = false

            setState(newState)

            events.publish(
                ChallengesListEvent.ScrollFilterContentTo(
                    adapterPosition = 0,
                    offset = 0
                )
            )
            events.publish(ChallengesListEvent.ScrollResetEvent)
        },
        ifRight = { onError(it) }
    )
}
