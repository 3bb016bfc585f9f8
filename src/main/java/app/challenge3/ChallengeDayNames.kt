/*
 * Extension properties and functions that give the challenge screens shorter or older names for
 * members of generated bindings, LessonState, the UI entities, the day fragment and the loading
 * helpers. Most are one-line aliases that read or set the member they name. A few also choose a
 * value, such as the preview URL fallback or a flag taken from whether a collection is empty.
 * Nothing is kept here: each getter reads its receiver every time it is used.
 */
package app.challenge3

import android.view.View
import androidx.fragment.app.Fragment
import app.common.observers.BaseFragment
import app.common.observers.BaseViewModel
import app.lesson.ui.ChallengeDayUiEntity
import app.lesson.ui.ChallengeDetailsUiEntity
import app.lesson.ui.ChallengeLessonDetailsUiEntity
import app.lesson.ui.LessonState
import app.miveno.ui2.EltaBexAdapter
import app.ui.binding.ChallengeDayBinding
import com.welmetor.yogaclub.R
import com.welmetor.yogaclub.feature.main.common.presentation.view.MultiColorProgressBar
import fetch.FetchState
import loading.LoadingStateHolder
import loading.StateViews
import loading.UiStateUtils
import ui.lessondetails.LessonAsana

// The names the challenge screens read their bindings, states, models and helpers by.

val ChallengeDayBinding.root get() = rootView
/**
 * Each prefixed name reads the binding's generated field with the longer name; nothing is cached.
 */
val ChallengeDayBinding.btnPlay get() = playButton
val ChallengeDayBinding.btnRepeat get() = repeatButton
val ChallengeDayBinding.btnRepeatLastLesson get() = repeatLastLessonButton
val ChallengeDayBinding.btnRestartChallenge get() = restartChallengeButton
val ChallengeDayBinding.imgLessonPreview get() = lessonPreviewImage
val ChallengeDayBinding.btnZenviZo get() = zenviZoButton
val ChallengeDayBinding.btnSubscribe get() = subscribeButton
val ChallengeDayBinding.btnSubscribeWhenGift get() = subscribeWhenGiftButton
val ChallengeDayBinding.btnGiveToFriend get() = giveToFriendButton
val ChallengeDayBinding.btnUnactiveZenviZo get() = unactiveZenviZoButton
val ChallengeDayBinding.textZenviZo get() = zenviZoText
val ChallengeDayBinding.titleTv get() = titleText
val ChallengeDayBinding.llButtons get() = buttonsLayout
val ChallengeDayBinding.llRecommendation get() = recommendationLayout
val ChallengeDayBinding.textLessonDuration get() = lessonDurationText
val ChallengeDayBinding.textLessonReward get() = rewardText
val ChallengeDayBinding.textDescription get() = descriptionText
val ChallengeDayBinding.textNeedSubscription get() = needSubscriptionText
val ChallengeDayBinding.textBeAbleTomorrow get() = ableTomorrowText
val ChallengeDayBinding.textUnavailableNow get() = unavailableNowText
val ChallengeDayBinding.textRepeatLesson get() = repeatLessonText
val ChallengeDayBinding.progressLessonRewards get() = lessonRewardsProgress
val ChallengeDayBinding.groupLessonStatContent get() = lessonStatContentGroup
val ChallengeDayBinding.groupRestartChallenge get() = restartChallengeGroup
val ChallengeDayBinding.disabledLessonV get() = disabledLessonView

/**
 * Each state flag calls the Java-style getter on LessonState, so callers can use property syntax.
 */
val LessonState.isPlayBtnAvailable get() = getIsPlayBtnAvailable()
val LessonState.isPlayBtnVisible get() = getIsPlayBtnVisible()
val LessonState.isRepeatBtnVisible get() = getIsRepeatBtnVisible()
val LessonState.isSubscriptionInfoTextVisible get() = getIsSubscriptionInfoTextVisible()
val LessonState.isLessonWillBeAvailableTomorrowInfoTextVisible get() = getIsLessonWillBeAvailableTomorrowInfoTextVisible()
val LessonState.isLessonUnAvailableYetInfoTextVisible get() = getIsLessonUnAvailableYetInfoTextVisible()
val LessonState.isLessonRepeatTextVisible get() = getIsLessonRepeatTextVisible()
val LessonState.isZenviZoButtonVisible get() = getIsZenviZoButtonVisible()
val LessonState.isZenviZoButtonUnActiveVisible get() = getIsZenviZoButtonUnActiveVisible()
val LessonState.isSubscribeButtonVisible get() = getIsSubscribeButtonVisible()
val LessonState.isSubscribeButtonWhenGiftVisible get() = getIsSubscribeButtonWhenGiftVisible()
val LessonState.isRestartChallengeGroupVisible get() = getIsRestartChallengeGroupVisible()
/** Give to a friend goes with the gift's subscribe button. */
val LessonState.isGiveToFriendButtonVisible get() = getIsSubscribeButtonWhenGiftVisible()

/**
 * The medium thumbnail comes first; when it is null the original is used, and the result is null
 * only when both are.
 */
val ChallengeLessonDetailsUiEntity.previewUrl get() = thumbnailMediumUrl ?: thumbnailOriginalUrl
val ChallengeLessonDetailsUiEntity.previewPlaceholder get() = R.drawable.bg_default_lesson_preview
/**
 * Divides the stored duration by 60; with whole numbers the remainder is dropped, so 150 gives 2.
 */
val ChallengeLessonDetailsUiEntity.durationMinutes get() = realDuration / 60
val ChallengeLessonDetailsUiEntity.mivenoCount get() = mivenoCounter
val ChallengeLessonDetailsUiEntity.reward get() = total
val ChallengeLessonDetailsUiEntity.points get() = calories
val ChallengeLessonDetailsUiEntity.rewardProgress get() = rewardsProgress
/**
 * Counts as available as soon as miveno is non-empty, whatever it holds.
 */
val ChallengeLessonDetailsUiEntity.isZenviZoAvailable get() = miveno.isNotEmpty()
/**
 * The shared link is the lesson's id, the same value that lessonId below returns.
 */
val ChallengeLessonDetailsUiEntity.shareLink get() = id
val ChallengeLessonDetailsUiEntity.lessonId get() = id
val ChallengeDayUiEntity.dayId get() = id
val ChallengeDetailsUiEntity.challengeId get() = id
val ChallengeDayViewState.challengeDay get() = selectedChallengeDay

val ChallengeDayFragment.popupKind get() = viewModel.popupKindOrNull

/**
 * requireContext throws IllegalStateException when the fragment isn't attached, so use this only
 * while it is attached.
 */
val Fragment.fragmentContext get() = requireContext()

fun BaseFragment.showErrorMessage(message: String) = showError(message)

/** Shows the ViewModel's one-off events (errors, actions) on this screen. */
fun BaseFragment.observeViewModel(viewModel: BaseViewModel<*>) = observeEvents(viewModel.events, ::onEvent)

/**
 * Replaces the whole list, then notifyDataSetChanged rebinds every row; no item-level diff is
 * made, so even an unchanged list is redrawn in full.
 */
fun EltaBexAdapter.setItems(asanas: List<LessonAsana>) {
    items = asanas
    notifyDataSetChanged()
}

/**
 * Plain setters for the bar's max, colours and progress, for callers that want function syntax.
 */
fun MultiColorProgressBar.setMax(value: Int) {
    max = value
}

fun MultiColorProgressBar.setColorValues(values: List<Int>) {
    colorValues = values
}

fun MultiColorProgressBar.setProgressValues(values: List<Int>) {
    progressValues = values
}

/**
 * Passes both view lists on to createFetchState as they are.
 */
fun UiStateUtils.createState(contentViews: List<View>, skeletonViews: List<View>) = createFetchState(contentViews, skeletonViews)

/**
 * setUiState, bind and the view property all write the same views field, so the last one called
 * wins.
 */
fun LoadingStateHolder.setUiState(stateViews: StateViews) {
    views = stateViews
}

fun LoadingStateHolder.bind(stateViews: StateViews) = setUiState(stateViews)

fun LoadingStateHolder.setState(state: FetchState<*>) = update(state)

var LoadingStateHolder.view: StateViews?
    get() = views
    set(value) {
        views = value
    }
