/*
 * The profile screen's view model turns taps into navigator calls or queued events, and passes the
 * heavier work (loading, saving the profile, switching ads, resetting statistics, signing out) to
 * task and job objects that receive this view model. The view state lives in the base class, and
 * two derived streams expose only its user part and its history part. The fields isLoaded,
 * purchaseType and pendingRequest steer what happens after a purchase and when leaving the screen.
 */
package com.welmetor.yogaclub.feature.main.profile.main.presentation

import app.achievements.AchievementIdUseCase
import app.achievements.ClearSessionUseCase
import app.achievements.GetReadyAchievementsUseCase
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.home.domain.SignOutUserStory
import app.common.observers.BaseViewModel
import app.domain.GetUserProfileUseCase
import app.domain.UserRepository
import app.editprofile.EditProfileUseCase
import kotlinx.coroutines.launch
import app.model.User
import navigation.ProfileNavigator
import app.profile.ProfileViewState
import feature.subscriptions.domain.SubscriptionsRemoteSource
import resources.ResourceProvider
import app.storage.Session
import app.subscriptions.IsSyviRixAvailableUserStory
import app.profile.OpenWebLink
import app.profile.ResetStatisticsTask
import app.profile.ShareApp
import app.profile.SignOutTask
import app.profile.SwitchAdvertisementStateJob
import app.profile.ViewCreatedTask
import com.welmetor.yogaclub.R
import app.levels.sheet.nextLevelText

class ProfileViewModel(
    val navigator: ProfileNavigator,
    internal val appMemoryStorage: Session,
    internal val getUserProfileUseCase: GetUserProfileUseCase,
    internal val resetCounterUseCase: ClearSessionUseCase,
    internal val getHistoryUseCase: AchievementIdUseCase,
    val resourceProvider: ResourceProvider,
    internal val editProfileUseCase: EditProfileUseCase,
    internal val signOutUserStory: SignOutUserStory,
    internal val readyAchievementsUseCase: GetReadyAchievementsUseCase,
    internal val userRepository: UserRepository,
    internal val availableSubscriptionsRepository: SubscriptionsRemoteSource,
    internal val isSyviRixAvailableUserStory: IsSyviRixAvailableUserStory,
) : BaseViewModel<ProfileViewState>(ProfileViewState()) {

    /**
     * Emits only when the user part of the state changes, so observers of the user skip updates
     * that touch other fields.
     */
    internal val stateLiveData3 = stateLiveData.map {
        it.user
    }.distinctUntilChanged()

    /**
     * Same as above for the history part: unchanged history after a state update produces no new
     * emission.
     */
    internal val stateLiveData2 = stateLiveData.map {
        it.history
    }.distinctUntilChanged()

    private var selectedPeriod: String? = null
    internal var purchaseType: String? = null
    /**
     * A non-null value is the only condition checked before the profile is saved on back press or
     * after a purchase.
     */
    internal var pendingRequest: User? = null
    /**
     * Volatile so that a write made on one thread is seen by the read in routeAfterPurchase on
     * another.
     */
    @Volatile
    internal var isLoaded: Boolean = false

    /** Loads the user, the ready achievements, the history's first page and the paywall kind. */
    fun onViewCreated() {
        viewModelScope.launch { ViewCreatedTask(this@ProfileViewModel).execute(this) }
    }

    fun onBackPressed() {
        // The save is launched in viewModelScope and not awaited, so navigating back happens right
        // away rather than after the save ends.
        viewModelScope.launch { UpdateProfileInfoJob() }
        navigator.navigateBack()
    }

    private suspend fun UpdateProfileInfoJob() {
        // The fully qualified name points to the job class in app.profile, not to this private
        // method of the same name.
        if (pendingRequest != null) app.profile.UpdateProfileInfoJob(this).run()
    }

    // Once loaded, stores the choice and saves the profile; otherwise routes by the purchase type.
    fun routeAfterPurchase(isAdvertisementShowEnabled: Boolean) {
        if (isLoaded) {
            setState { copy(isAdvertisementShowChecked = isAdvertisementShowEnabled) }
            viewModelScope.launch { UpdateProfileInfoJob() }
        } else {
            // A null or unrecognised purchase type matches no branch and nothing opens; "gift" and
            // "double" both lead to the gift screen.
            when (purchaseType) {
                "triple" -> navigator.openTripleScreen()
                "gift",
                "double",
                -> navigator.openGiftScreen()
            }
        }
    }

    /** The ads switch: needs paid access (checked now), else the paywall of the server's kind. */
    fun onAdvertisementSwitched(enabled: Boolean) {
        viewModelScope.launch { SwitchAdvertisementStateJob(this@ProfileViewModel, enabled).run() }
    }

    /** A history row: "view all" on the last slot, else the challenge or the lesson it was. */
    fun onHistoryItemClicked(title: String, lessonId: Int, position: Int, challengeId: Int?, dayPosition: Int?) {
        when {
            // Position 9 is the tenth row counted from zero. It is checked first, so a challenge
            // row in that slot still opens the full history.
            position == 9 -> navigator.openHistory()
            challengeId != null -> navigator.openChallengeDetails(challengeId)
            else -> navigator.openLessonDetails(title, lessonId)
        }
    }

    /** The rewards screen, with the user's level. */
    fun onRewardsClicked() {
        // Returns without navigating unless the state holds a User.
        val user = state.user as? User ?: return
        // The title falls back to user.level when there is no current level or it has no title.
        navigator.openRewards(user.currentLevel, user.currentLevel?.title ?: user.level, resourceProvider.nextLevelText(user))
    }

    /**
     * Sent as an event for the view to handle, whereas the give-to-friend link below goes straight
     * to the navigator's web view.
     */
    fun onFaqClicked() = events.enqueue(OpenWebLink(resourceProvider.getString(R.string.app_link_faq)))

    fun onOpenGiveToFriendWebView() = navigator.openWebView(resourceProvider.getString(R.string.app_link_give_to_friend))

    fun onOpenGoogleFitScreenClicked() = navigator.openGoogleFit()

    fun onOpenIssueScreenClicked() = navigator.openComplaint()

    fun onOpenLanguageScreenClicked() = navigator.openLanguage()

    fun onOpenMyStatsScreenClicked() = navigator.openStatistics()

    fun onOpenSubscribeManagement() = navigator.openSubscriptionManagement()

    fun onShareAppClicked() = events.enqueue(ShareApp(resourceProvider.getString(R.string.app_link_share)))

    /** Reset statistics, confirmed by the user: the server empties them, then the profile shows it. */
    fun onClickResetStatistic() {
        viewModelScope.launch {
            // Any failure of the reset is passed to handleError instead of escaping the coroutine.
            runCatching { ResetStatisticsTask(this@ProfileViewModel).execute() }.onFailure(::handleError)
        }
    }

    /** Delete account, confirmed twice: the server deletes it, then the app signs out to the login screen. */
    fun onDeleteAccountClicked() {
        viewModelScope.launch {
            // The sign-out runs only after the server deletion succeeds. A failed deletion goes to
            // handleError, and the user stays signed in.
            runCatching { userRepository.deleteAccount() }
                .onSuccess { SignOutTask(this@ProfileViewModel).execute() }
                .onFailure(::handleError)
        }
    }
}
