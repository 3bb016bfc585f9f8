/*
 * Builds a StatisticsViewModel on each get call by asking each of its four providers for a value,
 * in constructor order.
 */
package statistics;

import javax.inject.Provider;
import app.domain.GetUserProfileUseCase;
import app.domain.UserRepository;
import navigation.ProfileNavigator;
import app.storage.Session;

import com.welmetor.yogaclub.feature.main.profile.statistics.presentation.StatisticsViewModel;

import dagger.internal.Factory;

public final class StatisticsViewModelFactory implements Factory<StatisticsViewModel> {
  @Override
  public final StatisticsViewModel get() {
    // Argument order must match the StatisticsViewModel constructor: navigator, session, profile
    // use case, repository. The providers are queried at each call.
    return new StatisticsViewModel(exit.get(),obtainUser.get(),trackStatsScreenViewed.get(),isUserHistoryAvailable.get());
  }

  public final Provider<ProfileNavigator> exit;

  public final Provider<Session> obtainUser;

  public final Provider<GetUserProfileUseCase> trackStatsScreenViewed;

  public final Provider<UserRepository> isUserHistoryAvailable;

  /**
   * Only stores the providers; none is resolved until get is called.
   */
  public StatisticsViewModelFactory(Provider<ProfileNavigator> exit,
      Provider<Session> obtainUser, Provider<GetUserProfileUseCase> trackStatsScreenViewed,
      Provider<UserRepository> isUserHistoryAvailable) {this.exit = exit;this.obtainUser = obtainUser;this.trackStatsScreenViewed = trackStatsScreenViewed;this.isUserHistoryAvailable = isUserHistoryAvailable;
  }
}
