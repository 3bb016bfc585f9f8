/*
 * Builds MeditationsViewModel instances for Dagger from fifteen Provider fields, resolving them
 * only inside get(). The constructor just stores the providers, so no dependency is obtained until
 * get() runs. Each get() call constructs a fresh view model and passes the provider results
 * positionally, in the order the constructor received them. Field names do not describe the
 * provider types they hold, so match fields by declared type when editing.
 */
package app.meditations;

import app.lesson.FavoriteLessonsUseCase;
import app.lesson.GetMainContentUseCase;
import app.lesson.LessonFlowUseCase;

import com.welmetor.yogaclub.feature.main.meditations.presentation.MeditationsViewModel;

import app.main.usecase.AsanaFlowUseCase;
import app.main.usecase.FilterSourceMapper;
import app.main.usecase.RefreshContentUserStory;
import app.main.usecase.SetSelectedFilterUseCase;

import app.home.domain.ClearUserLanguageUseCase;
import app.home.domain.SignOutUserStory;

import app.subscriptions.IsSyviRixAvailableUserStory;
import app.subscriptions.ObserveSubscriptionsUseCase;

import app.challenges.filters.FiltersDelegate;

import javax.inject.Provider;

import navigation.MainNavigator;

import resources.ResourceProvider;

import player.download.VideoDownloadDelegate;

import dagger.internal.Factory;

public final class MeditationsViewModelFactory implements Factory<MeditationsViewModel> {
  /**
   * Every field is public and final and is set once in the constructor. A field's name is
   * unrelated to its Provider type; this one supplies a MainNavigator, so rely on the declared
   * type.
   */
  public final Provider<MainNavigator> repository;
  public final Provider<AsanaFlowUseCase> meditationsRemote;
  public final Provider<ClearUserLanguageUseCase> favoritesStore;
  public final Provider<RefreshContentUserStory> progressTracker;
  public final Provider<FavoriteLessonsUseCase> audioController;
  public final Provider<GetMainContentUseCase> timerService;
  public final Provider<LessonFlowUseCase> reminderScheduler;
  public final Provider<FiltersDelegate> analyticsTracker;
  public final Provider<FilterSourceMapper> userSettings;
  public final Provider<SetSelectedFilterUseCase> subscriptionState;
  public final Provider<IsSyviRixAvailableUserStory> contentCatalog;
  public final Provider<ObserveSubscriptionsUseCase> networkMonitor;
  public final Provider<ResourceProvider> downloadManager;
  public final Provider<VideoDownloadDelegate> sessionStore;
  public final Provider<SignOutUserStory> stringResolver;

  /**
   * Each parameter is stored in the field of the same name, and get() later forwards the fields
   * positionally. Nothing is checked for null here, so a null provider fails only when get()
   * dereferences it.
   */
  public MeditationsViewModelFactory(
      Provider<MainNavigator> repository,
      Provider<AsanaFlowUseCase> meditationsRemote,
      Provider<ClearUserLanguageUseCase> favoritesStore,
      Provider<RefreshContentUserStory> progressTracker,
      Provider<FavoriteLessonsUseCase> audioController,
      Provider<GetMainContentUseCase> timerService,
      Provider<LessonFlowUseCase> reminderScheduler,
      Provider<FiltersDelegate> analyticsTracker,
      Provider<FilterSourceMapper> userSettings,
      Provider<SetSelectedFilterUseCase> subscriptionState,
      Provider<IsSyviRixAvailableUserStory> contentCatalog,
      Provider<ObserveSubscriptionsUseCase> networkMonitor,
      Provider<ResourceProvider> downloadManager,
      Provider<VideoDownloadDelegate> sessionStore,
      Provider<SignOutUserStory> stringResolver) {
    this.repository = repository;
    this.meditationsRemote = meditationsRemote;
    this.favoritesStore = favoritesStore;
    this.progressTracker = progressTracker;
    this.audioController = audioController;
    this.timerService = timerService;
    this.reminderScheduler = reminderScheduler;
    this.analyticsTracker = analyticsTracker;
    this.userSettings = userSettings;
    this.subscriptionState = subscriptionState;
    this.contentCatalog = contentCatalog;
    this.networkMonitor = networkMonitor;
    this.downloadManager = downloadManager;
    this.sessionStore = sessionStore;
    this.stringResolver = stringResolver;
  }

  /**
   * Calls all fifteen providers in field declaration order, from the navigator through the
   * sign-out story, and hands the results to the view model constructor. Keep this order aligned
   * with MeditationsViewModel's parameter list whenever a dependency is added or removed.
   */
  @Override
  public final MeditationsViewModel get() {
    return new MeditationsViewModel(
        repository.get(),
        meditationsRemote.get(),
        favoritesStore.get(),
        progressTracker.get(),
        audioController.get(),
        timerService.get(),
        reminderScheduler.get(),
        analyticsTracker.get(),
        userSettings.get(),
        subscriptionState.get(),
        contentCatalog.get(),
        networkMonitor.get(),
        downloadManager.get(),
        sessionStore.get(),
        stringResolver.get());
  }
}
