package com.welmetor.yogaclub.feature.main.profile.language.presentation

import app.domain.GetUserLanguageUseCase
import app.lesson.GetMainContentUserStory
import androidx.lifecycle.b0_2
import androidx.lifecycle.s_2
import changelanguage.ChangeLanguageViewState
import app.common.observers.BaseViewModel
import app.main.usecase.FetchContentUserStory
import app.main.usecase.RefreshContentUserStory
import app.challenges.filters.FiltersDelegate
import app.home.domain.FlushDBStoragesUseCase
import app.home.domain.GetIsUserSignedInUseCase
import app.home.domain.SetUserLanguageUseCase
import n.Function
import app.subscriptions.IsSyviRixAvailableUserStory
import ym.ProfileSectionNavigator

class ChangeLanguageViewModel(

    val navigator: ProfileSectionNavigator,
    val getUserLanguageUseCase: GetUserLanguageUseCase,
    val setUserLanguageUseCase: SetUserLanguageUseCase,
    val flushDBStoragesUseCase: FlushDBStoragesUseCase,
    fetchContentUserStory: FetchContentUserStory,
    val getIsUserSignedInUseCase: GetIsUserSignedInUseCase,
    val refreshContentUserStory: RefreshContentUserStory,
    val filterStateDelegate: FiltersDelegate,
    val isSyviRixAvailableUserStory: IsSyviRixAvailableUserStory,
    val getMainContentUserStory: GetMainContentUserStory

) : BaseViewModel<ChangeLanguageViewState>(ChangeLanguageViewState()) {

    var isFirstLoad = false
    val state: s_2 = b0_2.a(
        b0_2.b(
            stateLiveData, LanguageStateMapper()
        )
    )

    fun goBack() {
        this.navigator.back()
    }

    class LanguageStateMapper : Function<ChangeLanguageViewState, Any?> {
        override fun apply(state: ChangeLanguageViewState): Any? {
            return state.language
        }
    }
}
