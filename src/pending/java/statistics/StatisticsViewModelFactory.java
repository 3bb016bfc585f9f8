package statistics;

import androidx.lifecycle.ViewModel;

import app.di.Provider;
import app.domain.DeleteAccountUseCase;
import app.domain.UserRepository;
import app.navigation.ProfileNavigator;
import app.storage.Session;

import com.welmetor.yogaclub.feature.main.profile.statistics.presentation.StatisticsViewModel;

import factory.ViewModelFactory;

public final class StatisticsViewModelFactory implements ViewModelFactory<StatisticsViewModel> {
  @Override
  public final ViewModel create() {
    return new StatisticsViewModel(exit.get(),obtainUser.get(),trackStatsScreenViewed.get(),isUserHistoryAvailable.get());
  }

  public final Provider<ProfileNavigator> exit;

  public final Provider<Session> obtainUser;

  public final Provider<DeleteAccountUseCase> trackStatsScreenViewed;

  public final Provider<UserRepository> isUserHistoryAvailable;

  public StatisticsViewModelFactory(Provider<ProfileNavigator> exit,
      Provider<Session> obtainUser, Provider<DeleteAccountUseCase> trackStatsScreenViewed,
      Provider<UserRepository> isUserHistoryAvailable) {this.exit = exit;this.obtainUser = obtainUser;this.trackStatsScreenViewed = trackStatsScreenViewed;this.isUserHistoryAvailable = isUserHistoryAvailable;
  }
}
