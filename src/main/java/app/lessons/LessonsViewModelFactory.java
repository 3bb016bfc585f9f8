/*
 * Builds a LessonsViewModel from sixteen dependency providers, implementing Dagger's Factory so
 * that each get() call constructs a new view model. The constructor only stores the providers.
 * get() resolves every provider in constructor-parameter order and passes the results by position
 * to the view model's constructor. Because the wiring is purely positional, reordering either the
 * constructor parameters or the view-model arguments silently mismatches dependencies whose types
 * happen to fit.
 */
package app.lessons;


import app.challenges.filters.FiltersDelegate;
import app.domain.ProgressStorage2;
import app.home.domain.ClearUserLanguageUseCase;
import app.home.domain.SignOutUserStory;
import app.main.usecase.AsanaFlowUseCase;
import app.main.usecase.FilterSourceMapper;
import app.main.usecase.RefreshContentUserStory;
import app.main.usecase.SetSelectedFilterUseCase;
import app.subscriptions.IsSyviRixAvailableUserStory;
import app.subscriptions.ObserveSubscriptionsUseCase;

import com.welmetor.yogaclub.feature.main.lessons.presentation.LessonsViewModel;

import app.lesson.FavoriteLessonsUseCase;
import app.lesson.GetMainContentUseCase;
import app.lesson.LessonFlowUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import player.download.VideoDownloadDelegate;

import resources.ResourceProvider;

import navigation.MainNavigator;

public final class LessonsViewModelFactory implements Factory<LessonsViewModel> {
    /**
     * Fields are declared alphabetically but filled by constructor position; apiProvider, for
     * example, receives provider5 and supplies the fifth view-model argument, the
     * FavoriteLessonsUseCase.
     */
    public final Provider<FavoriteLessonsUseCase> apiProvider;
    public final Provider<FilterSourceMapper> cacheProvider;
    public final Provider<FiltersDelegate> configProvider;
    public final Provider<ProgressStorage2> dataSourceProvider;
    public final Provider<VideoDownloadDelegate> downloadProvider;
    public final Provider<AsanaFlowUseCase> mapperProvider;
    public final Provider<IsSyviRixAvailableUserStory> notifierProvider;
    public final Provider<RefreshContentUserStory> refreshProvider;
    public final Provider<SetSelectedFilterUseCase> repositoryProvider;
    public final Provider<ResourceProvider> resourceProvider;
    public final Provider<SignOutUserStory> settingsProvider;
    public final Provider<MainNavigator> storeProvider;
    public final Provider<ObserveSubscriptionsUseCase> subscriptionProvider;
    public final Provider<ClearUserLanguageUseCase> syncProvider;
    public final Provider<LessonFlowUseCase> trackerProvider;
    public final Provider<GetMainContentUseCase> userProvider;

    /**
     * Parameters arrive in the order the view model's constructor expects and each is stored
     * exactly once; nothing is resolved here, so no dependency is created until get() runs.
     */
    public LessonsViewModelFactory(
            Provider<MainNavigator> provider,
            Provider<AsanaFlowUseCase> provider2,
            Provider<ClearUserLanguageUseCase> provider3,
            Provider<RefreshContentUserStory> provider4,
            Provider<FavoriteLessonsUseCase> provider5,
            Provider<GetMainContentUseCase> provider6,
            Provider<LessonFlowUseCase> provider7,
            Provider<FiltersDelegate> provider8,
            Provider<FilterSourceMapper> provider9,
            Provider<SetSelectedFilterUseCase> provider10,
            Provider<IsSyviRixAvailableUserStory> provider11,
            Provider<ObserveSubscriptionsUseCase> provider12,
            Provider<ResourceProvider> provider13,
            Provider<VideoDownloadDelegate> provider14,
            Provider<ProgressStorage2> provider15,
            Provider<SignOutUserStory> provider16) {
        this.storeProvider = provider;
        this.mapperProvider = provider2;
        this.syncProvider = provider3;
        this.refreshProvider = provider4;
        this.apiProvider = provider5;
        this.userProvider = provider6;
        this.trackerProvider = provider7;
        this.configProvider = provider8;
        this.cacheProvider = provider9;
        this.repositoryProvider = provider10;
        this.notifierProvider = provider11;
        this.subscriptionProvider = provider12;
        this.resourceProvider = provider13;
        this.downloadProvider = provider14;
        this.dataSourceProvider = provider15;
        this.settingsProvider = provider16;
    }

    /**
     * Each call resolves all sixteen providers again and builds a fresh LessonsViewModel; whether
     * a provider returns a shared or a new dependency is decided by that provider.
     */
    @Override
    public final LessonsViewModel get() {
        MainNavigator mainNavigator = this.storeProvider.get();
        AsanaFlowUseCase asanaFlowUseCase = this.mapperProvider.get();
        ClearUserLanguageUseCase clearUserLanguageUseCase = this.syncProvider.get();
        RefreshContentUserStory refreshContentUserStory = this.refreshProvider.get();
        FavoriteLessonsUseCase favoriteLessonsUseCase = this.apiProvider.get();
        GetMainContentUseCase getMainContentUseCase = this.userProvider.get();
        LessonFlowUseCase lessonFlowUseCase = this.trackerProvider.get();
        FiltersDelegate filtersDelegate = this.configProvider.get();
        FilterSourceMapper filterSourceMapper = this.cacheProvider.get();
        SetSelectedFilterUseCase setSelectedFilterUseCase = this.repositoryProvider.get();
        // The last six providers are resolved inline, but Java evaluates arguments left to right,
        // so resolution still follows parameter order, notifierProvider through settingsProvider,
        // after the ten resolved above.
        return new LessonsViewModel(mainNavigator, asanaFlowUseCase, clearUserLanguageUseCase, refreshContentUserStory, favoriteLessonsUseCase, getMainContentUseCase, lessonFlowUseCase, filtersDelegate, filterSourceMapper, setSelectedFilterUseCase, this.notifierProvider.get(), this.subscriptionProvider.get(), this.resourceProvider.get(), this.downloadProvider.get(), this.dataSourceProvider.get(), this.settingsProvider.get());
    }
}
