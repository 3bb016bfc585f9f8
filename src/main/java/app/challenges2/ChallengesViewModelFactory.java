/*
 * Builds a ChallengesViewModel from thirteen injected providers, in the shape of a Dagger Factory.
 * The constructor only stores the providers, and no dependency is resolved until get is called.
 * Each get call asks every provider for a value and passes them to the view model constructor by
 * position. The field names do not describe the types they hold, so the declared Provider type is
 * the guide to what each field supplies.
 */
package app.challenges2;


import app.challenges.filters.FiltersChallengesDelegate;
import javax.inject.Provider;
import app.home.domain.ClearUserLanguageUseCase;
import app.main.domain.RefreshChallengesUserStory;
import app.main.usecase.AsanaFlowUseCase;
import app.main.usecase.ObserveFiltersUseCase;
import app.main.usecase.SetSelectedFilterChallengesUseCase;
import navigation.ChallengeNavigator;
import app.subscriptions.IsSyviRixAvailableUserStory;
import app.subscriptions.ObserveSubscriptionsUseCase;
import challenges2.ActiveChallengesFlowUseCase;
import challenges2.GetChallengesContentUserStory;
import dagger.internal.Factory;
import player.download.VideoDownloadDelegate;
import resources.ResourceProvider;

import com.welmetor.yogaclub.feature.main.challenges.list.presentation.ChallengesViewModel;

public final class ChallengesViewModelFactory implements Factory<ChallengesViewModel> {
  @Override
  public final ChallengesViewModel get() {
    // Arguments are matched to the view model constructor by position only, in the same order the
    // fields are declared. Swapping two providers of different types fails to compile, but
    // reordering the constructor parameters of ChallengesViewModel requires this call to change
    // with them. Whether each get returns a new or a shared instance depends on the binding behind
    // each provider.
    return new ChallengesViewModel(obtainRepository.get(),obtainProgress.get(),getChallengeAnalyticsData.get(),onReportMonetizationEvent.get(),obtainUser.get(),updateCurrentProgress.get(),notifyChallengeUpdated.get(),observeResourceUpdate.get(),notifyChallengeCompleted.get(),exit.get(),onSubscriptionsUpdated.get(),onSyviRixSubscriptionsStateRequested.get(),mediaDownloadDelegate.get());
  }

  /**
   * Each field holds a provider rather than a resolved value, so resolution is deferred to every
   * get call.
   */
  public final Provider<ChallengeNavigator> obtainRepository;

  public final Provider<AsanaFlowUseCase> obtainProgress;

  public final Provider<ClearUserLanguageUseCase> getChallengeAnalyticsData;

  public final Provider<RefreshChallengesUserStory> onReportMonetizationEvent;

  public final Provider<GetChallengesContentUserStory> obtainUser;

  public final Provider<ObserveFiltersUseCase> updateCurrentProgress;

  public final Provider<FiltersChallengesDelegate> notifyChallengeUpdated;

  public final Provider<SetSelectedFilterChallengesUseCase> observeResourceUpdate;

  public final Provider<ActiveChallengesFlowUseCase> notifyChallengeCompleted;

  public final Provider<ObserveSubscriptionsUseCase> exit;

  public final Provider<IsSyviRixAvailableUserStory> onSubscriptionsUpdated;

  public final Provider<ResourceProvider> onSyviRixSubscriptionsStateRequested;

  public final Provider<VideoDownloadDelegate> mediaDownloadDelegate;

  /**
   * The parameters are stored as given, with no null checks, so a null provider fails only later,
   * when get is called.
   */
  public ChallengesViewModelFactory(Provider<ChallengeNavigator> obtainRepository,
      Provider<AsanaFlowUseCase> obtainProgress,
      Provider<ClearUserLanguageUseCase> getChallengeAnalyticsData,
      Provider<RefreshChallengesUserStory> onReportMonetizationEvent,
      Provider<GetChallengesContentUserStory> obtainUser,
      Provider<ObserveFiltersUseCase> updateCurrentProgress,
      Provider<FiltersChallengesDelegate> notifyChallengeUpdated,
      Provider<SetSelectedFilterChallengesUseCase> observeResourceUpdate,
      Provider<ActiveChallengesFlowUseCase> notifyChallengeCompleted,
      Provider<ObserveSubscriptionsUseCase> exit,
      Provider<IsSyviRixAvailableUserStory> onSubscriptionsUpdated,
      Provider<ResourceProvider> onSyviRixSubscriptionsStateRequested,
      Provider<VideoDownloadDelegate> mediaDownloadDelegate) {this.obtainRepository = obtainRepository;this.obtainProgress = obtainProgress;this.getChallengeAnalyticsData = getChallengeAnalyticsData;this.onReportMonetizationEvent = onReportMonetizationEvent;this.obtainUser = obtainUser;this.updateCurrentProgress = updateCurrentProgress;this.notifyChallengeUpdated = notifyChallengeUpdated;this.observeResourceUpdate = observeResourceUpdate;this.notifyChallengeCompleted = notifyChallengeCompleted;this.exit = exit;this.onSubscriptionsUpdated = onSubscriptionsUpdated;this.onSyviRixSubscriptionsStateRequested = onSyviRixSubscriptionsStateRequested;this.mediaDownloadDelegate = mediaDownloadDelegate;
  }
}
