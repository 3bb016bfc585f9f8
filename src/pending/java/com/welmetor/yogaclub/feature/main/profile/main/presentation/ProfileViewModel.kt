package com.welmetor.yogaclub.feature.main.profile.main.presentation

import app.achievements.AchievementIdUseCase
import app.achievements.ClearSessionUseCase
import app.achievements.ReadyAchievementsCountUseCase
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.home.domain.SignOutUserStory
import app.common.observers.BaseViewModel
import app.domain.DeleteAccountUseCase
import app.domain.UserRepository
import editprofile.EditProfileUseCase
import kotlinx.coroutines.launch
import app.model.User
import navigation.ProfileNavigator
import app.profile.ProfileViewState
import feature.subscriptions.domain.SubscriptionsRemoteSource
import resources.ResourceProvider
import app.storage.Session
import app.subscriptions.IsSyviRixAvailableUserStory

class ProfileViewModel(
    val navigator: ProfileNavigator,
    private val appMemoryStorage: Session,
    private val getUserProfileUseCase: DeleteAccountUseCase,
    private val resetCounterUseCase: ClearSessionUseCase,
    private val getHistoryUseCase: AchievementIdUseCase,
    val resourceProvider: ResourceProvider,
    private val editProfileUseCase: EditProfileUseCase,
    private val signOutUserStory: SignOutUserStory,
    private val getReadyAchievementsUseCase: ReadyAchievementsCountUseCase,
    private val userRepository: UserRepository,
    private val availableSubscriptionsRepository: SubscriptionsRemoteSource,
    private val isSyviRixAvailableUserStory: IsSyviRixAvailableUserStory,
) : BaseViewModel<ProfileViewState>(ProfileViewState()) {

    private val stateLiveData3 = stateLiveData.map {
        it.user
    }.distinctUntilChanged()

    private val stateLiveData2 = stateLiveData.map {
        it.history
    }.distinctUntilChanged()

    private var selectedPeriod: String? = null
    private var purchaseType: String? = null
    private var pendingRequest: User? = null
    @Volatile
    private var isLoaded: Boolean = false

    fun onBackPressed() {
        viewModelScope.launch { UpdateProfileInfoJob() }
        navigator.navigateBack()
    }

    private suspend fun UpdateProfileInfoJob() {
        val editableProperties = state.value.editableUserData
        if (state.value.user != null && editableProperties != null && editableProperties.isFormFilled()) {
            editProfileUseCase(state.value.user?.data?.user?.id.orEmpty(), editableProperties.toUser())
        }
    }

    // Once loaded, stores the choice and saves the profile; otherwise routes by the purchase type.
    fun routeAfterPurchase(isAdvertisementShowEnabled: Boolean) {
        if (isLoaded) {
            setState { copy(isAdvertisementShowChecked = isAdvertisementShowEnabled) }
            viewModelScope.launch { UpdateProfileInfoJob() }
        } else {
            when (purchaseType) {
                "triple" -> navigator.openTripleScreen()
                "gift",
                "double",
                -> navigator.openGiftScreen()
            }
        }
    }
}
