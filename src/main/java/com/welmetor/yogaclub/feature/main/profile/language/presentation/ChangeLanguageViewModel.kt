/*
 * Holds the chosen language for the change-language screen: selectEnglish and selectRussian
 * replace the state through withLanguage, and selectedLanguage exposes each state's language as
 * LiveData for observers. LanguageStateMapper extracts the language from a state, and goBack
 * returns through the section navigator.
 */
package com.welmetor.yogaclub.feature.main.profile.language.presentation

import app.domain.GetUserUseCase as GetUserLanguageUseCase
import app.lesson.GetMainContentUseCase as GetMainContentUserStory
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import changelanguage.ChangeLanguageViewState
import app.common.observers.BaseViewModel
import app.main.usecase.FetchContentUserStory
import app.main.usecase.RefreshContentUserStory
import app.challenges.filters.FiltersDelegate
import app.home.domain.FlushDBStoragesUseCase
import app.home.domain.ClearUserLanguageUseCase as GetIsUserSignedInUseCase
import app.home.domain.SetUserLanguageUseCase
import androidx.arch.core.util.Function
import app.subscriptions.IsSyviRixAvailableUserStory
import app.model.Language
import navigation.ProfileSectionNavigator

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
    /**
     * Maps each state emission to its language; distinctUntilChanged drops equal consecutive
     * values, so choosing EN twice in a row notifies observers only once.
     */
    val selectedLanguage: LiveData<Any?> = stateLiveData.map(LanguageStateMapper()::apply).distinctUntilChanged()

    fun selectEnglish() = setState(state.withLanguage(Language.EN))

    fun selectRussian() = setState(state.withLanguage(Language.RU))

    fun goBack() {
        this.navigator.back()
    }

    /**
     * Named mapper used by selectedLanguage; it returns the state's language field as Any?, so
     * observers receive it untyped and may see null.
     */
    class LanguageStateMapper : Function<ChangeLanguageViewState, Any?> {
        override fun apply(state: ChangeLanguageViewState): Any? {
            return state.language
        }
    }
}
