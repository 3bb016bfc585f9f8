/*
 * Makes the shared list-content view model show meditation lessons. Every constructor dependency
 * goes to BaseListContentViewModel unchanged under the same parameter name. The only value this
 * class adds is LessonType.MEDITATION as the lessons type. The class body is empty, so all state
 * and behavior is inherited, and callers use it exactly as they would the base class.
 */
package com.welmetor.yogaclub.feature.main.meditations.presentation

import com.welmetor.yogaclub.feature.main.commonlistcontent.list.presentation.BaseListContentViewModel
import app.main.usecase.AsanaFlowUseCase
import app.main.usecase.FilterSourceMapper
import app.main.usecase.RefreshContentUserStory
import app.main.usecase.SetSelectedFilterUseCase
import player.download.VideoDownloadDelegate
import app.challenges.filters.FiltersDelegate
import app.lesson.FavoriteLessonsUseCase
import app.lesson.GetMainContentUseCase
import app.lesson.LessonFlowUseCase
import navigation.MainNavigator
import resources.ResourceProvider
import app.subscriptions.IsSyviRixAvailableUserStory
import app.subscriptions.ObserveSubscriptionsUseCase
import app.lessons.model.LessonType
import app.home.domain.ClearUserLanguageUseCase
import app.home.domain.SignOutUserStory

/**
 * Arguments are passed by name, so the mapping stays correct even if the base constructor reorders
 * its parameters. A parameter added to or removed from the base constructor must be mirrored in
 * both lists here. Each argument type must keep matching what the base expects. lessonsType is the
 * one argument not taken from this constructor, and it is what sets this subclass apart from the
 * shared base.
 */
class MeditationsViewModel(
    navigator: MainNavigator,
    fetchContentObserverFlowUseCase: AsanaFlowUseCase,
    getIsUserSignedInUseCase: ClearUserLanguageUseCase,
    refreshContentUserStory: RefreshContentUserStory,
    observerFavoriteLessonsUseCase: FavoriteLessonsUseCase,
    getMainContentUserStory: GetMainContentUseCase,
    getMostRecentLessonByTopicFlowUseCase: LessonFlowUseCase,
    filterStateDelegate: FiltersDelegate,
    getSelectedFilterFlowUseCase: FilterSourceMapper,
    setSelectedFilterUseCase: SetSelectedFilterUseCase,
    isSyviRixAvailableUserStory: IsSyviRixAvailableUserStory,
    onPurchaseCompletedUseCase: ObserveSubscriptionsUseCase,
    resourceProvider: ResourceProvider,
    videoDownloadDelegate: VideoDownloadDelegate,
    signOutUserStory: SignOutUserStory,
) : BaseListContentViewModel(
    navigator = navigator,
    fetchContentObserverFlowUseCase = fetchContentObserverFlowUseCase,
    getIsUserSignedInUseCase = getIsUserSignedInUseCase,
    refreshContentUserStory = refreshContentUserStory,
    observerFavoriteLessonsUseCase = observerFavoriteLessonsUseCase,
    getMainContentUserStory = getMainContentUserStory,
    getMostRecentLessonByTopicFlowUseCase = getMostRecentLessonByTopicFlowUseCase,
    filterStateDelegate = filterStateDelegate,
    getSelectedFilterFlowUseCase = getSelectedFilterFlowUseCase,
    setSelectedFilterUseCase = setSelectedFilterUseCase,
    isSyviRixAvailableUserStory = isSyviRixAvailableUserStory,
    onPurchaseCompletedUseCase = onPurchaseCompletedUseCase,
    resourceProvider = resourceProvider,
    videoDownloadDelegate = videoDownloadDelegate,
    lessonsType = LessonType.MEDITATION,
    signOutUserStory = signOutUserStory,
)
