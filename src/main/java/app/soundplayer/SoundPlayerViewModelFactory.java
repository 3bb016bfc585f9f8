/*
 * Builds a SoundPlayerViewModel from four injected providers, fetching a value from each provider
 * on every get call.
 */
package app.soundplayer;

import javax.inject.Provider;
import app.domain.GetSoundsFlagUseCase;
import app.domain.SetSelectedSoundIndexUseCase;

import com.welmetor.yogaclub.feature.soundplayer.PlayerDelegate;
import com.welmetor.yogaclub.feature.soundplayer.SoundPlayerViewModel;

import dagger.internal.Factory;

import resources.ResourceProvider;

public final class SoundPlayerViewModelFactory
    implements Factory<SoundPlayerViewModel> {
  public final Provider<GetSoundsFlagUseCase> player;
  public final Provider<SetSelectedSoundIndexUseCase> preferences;
  public final Provider<PlayerDelegate> soundRepository;
  public final Provider<ResourceProvider> tracker;

  /**
   * All four providers are stored as given; get is the only place they are read.
   */
  public SoundPlayerViewModelFactory(
    Provider<GetSoundsFlagUseCase> player, Provider<SetSelectedSoundIndexUseCase> preferences, Provider<PlayerDelegate> soundRepository, Provider<ResourceProvider> tracker) {
    this.player = player;
    this.preferences = preferences;
    this.soundRepository = soundRepository;
    this.tracker = tracker;
  }

  @Override
  public final SoundPlayerViewModel get() {
    // Arguments follow constructor order: player, preferences, soundRepository, tracker; no
    // instance is cached between calls.
    var result = new SoundPlayerViewModel(player.get(), preferences.get(), soundRepository.get(), tracker.get());
    return result;
  }
}
