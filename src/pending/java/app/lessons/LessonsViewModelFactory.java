package app.lessons;

import androidx.lifecycle.ViewModel;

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

import d1.b_2;

import fp.a_2;

import player.download.VideoDownloadDelegate;

import resources.ResourceProvider;

import subscription.SubscriptionStateKt;

public final class LessonsViewModelFactory implements b_2<LessonsViewModel> {
    public final a_2<FavoriteLessonsUseCase> apiProvider;
    public final a_2<FilterSourceMapper> cacheProvider;
    public final a_2<FiltersDelegate> configProvider;
    public final a_2<ProgressStorage2> dataSourceProvider;
    public final a_2<VideoDownloadDelegate> downloadProvider;
    public final a_2<AsanaFlowUseCase> mapperProvider;
    public final a_2<IsSyviRixAvailableUserStory> notifierProvider;
    public final a_2<RefreshContentUserStory> refreshProvider;
    public final a_2<SetSelectedFilterUseCase> repositoryProvider;
    public final a_2<ResourceProvider> resourceProvider;
    public final a_2<SignOutUserStory> settingsProvider;
    public final a_2<SubscriptionStateKt> storeProvider;
    public final a_2<ObserveSubscriptionsUseCase> subscriptionProvider;
    public final a_2<ClearUserLanguageUseCase> syncProvider;
    public final a_2<LessonFlowUseCase> trackerProvider;
    public final a_2<GetMainContentUseCase> userProvider;

    public LessonsViewModelFactory(
            a_2<SubscriptionStateKt> provider,
            a_2<AsanaFlowUseCase> provider2,
            a_2<ClearUserLanguageUseCase> provider3,
            a_2<RefreshContentUserStory> provider4,
            a_2<FavoriteLessonsUseCase> provider5,
            a_2<GetMainContentUseCase> provider6,
            a_2<LessonFlowUseCase> provider7,
            a_2<FiltersDelegate> provider8,
            a_2<FilterSourceMapper> provider9,
            a_2<SetSelectedFilterUseCase> provider10,
            a_2<IsSyviRixAvailableUserStory> provider11,
            a_2<ObserveSubscriptionsUseCase> provider12,
            a_2<ResourceProvider> provider13,
            a_2<VideoDownloadDelegate> provider14,
            a_2<ProgressStorage2> provider15,
            a_2<SignOutUserStory> provider16) {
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

    @Override
    public final ViewModel a() {
        SubscriptionStateKt subscriptionStateKt = this.storeProvider.get();
        AsanaFlowUseCase asanaFlowUseCase = this.mapperProvider.get();
        ClearUserLanguageUseCase clearUserLanguageUseCase = this.syncProvider.get();
        RefreshContentUserStory refreshContentUserStory = this.refreshProvider.get();
        FavoriteLessonsUseCase favoriteLessonsUseCase = this.apiProvider.get();
        GetMainContentUseCase getMainContentUseCase = this.userProvider.get();
        LessonFlowUseCase lessonFlowUseCase = this.trackerProvider.get();
        FiltersDelegate filtersDelegate = this.configProvider.get();
        FilterSourceMapper filterSourceMapper = this.cacheProvider.get();
        SetSelectedFilterUseCase setSelectedFilterUseCase = this.repositoryProvider.get();
        return new LessonsViewModel(subscriptionStateKt, asanaFlowUseCase, clearUserLanguageUseCase, refreshContentUserStory, favoriteLessonsUseCase, getMainContentUseCase, lessonFlowUseCase, filtersDelegate, filterSourceMapper, setSelectedFilterUseCase, this.notifierProvider.get(), this.subscriptionProvider.get(), this.resourceProvider.get(), this.downloadProvider.get(), this.dataSourceProvider.get(), this.settingsProvider.get());
    }
}
