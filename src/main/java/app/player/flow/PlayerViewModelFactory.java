/*
 * Builds a PlayerViewModel on demand from 25 dependency sources and exposes it through the
 * standard javax.inject.Provider interface. The constructor only stores each source, and nothing
 * is resolved until get() is called. Each get() call pulls one value from every source, in field
 * order, and passes the values by position to a new PlayerViewModel, so each call yields a
 * distinct view model instance. Field and local names do not describe what they hold; the declared
 * type of each field is the dependency it supplies.
 */
package app.player.flow;

import com.welmetor.yogaclub.feature.player.presentation.PlayerViewModel;

import com.welmetor.yogaclub.feature.player.service.PlayerManager;

import com.welmetor.yogaclub.feature.soundplayer.PlayerDelegate;

import navigation.Navigator;

import player.domain.GetCurrentPlayerInfoUseCase;

import player.domain.ObserveSoundsSettingsUseCase;

import player.domain.SendLessonInfoUseCase;

import player.domain.SetVideoVolumeLevelUseCase;

import app.domain.StoreLessonUseCase;

import app.domain.SetLessonIsFavoriteUseCase;

import app.domain.GetSoundsFlagUseCase;

import app.domain.SetSelectedSoundIndexUseCase;

import app.domain.GetSoundVolumeSettingUseCase;

import app.domain.SetSoundVolumeLevelUseCase;

import app.domain.GetUserProfileUseCase;

import app.domain.SoundsEnabledRepository;

import app.domain.NotificationsSettingsStore;

import app.domain.SetChallengeDayCompletedUseCase;

import app.domain.SetChallengeDayStartedUseCase;

import app.domain.GalvenorService;

import app.domain.ConnectionChecker;

import app.googlefit.SaveGoogleFitDataUseCase;

import app.subscriptions.IsSyviRixAvailableUserStory;

import player.download.VideoDownloadDelegate;

import resources.ResourceProvider;

import app.storage.Session;

/**
 * Holds no state apart from its final source fields, so one factory may serve any number of get()
 * calls; whether those calls share dependency instances depends on what each source returns.
 */
public final class PlayerViewModelFactory implements javax.inject.Provider<PlayerViewModel> {
    /**
     * Each field is one dependency source whose get() yields the value in its type argument; here
     * that value is the Navigator, despite the field name.
     */
    public final fp.a_2<Navigator> sessionProvider;
    public final fp.a_2<PlayerManager> playerServiceProvider;
    public final fp.a_2<GetCurrentPlayerInfoUseCase> playerTrackProvider;
    public final fp.a_2<StoreLessonUseCase> userProvider;
    public final fp.a_2<SetLessonIsFavoriteUseCase> settingsProvider;
    public final fp.a_2<GetSoundsFlagUseCase> progressProvider;
    public final fp.a_2<SetSelectedSoundIndexUseCase> audioProvider;
    public final fp.a_2<ObserveSoundsSettingsUseCase> playbackProvider;
    public final fp.a_2<GetSoundVolumeSettingUseCase> analyticsProvider;
    public final fp.a_2<SetVideoVolumeLevelUseCase> queueProvider;
    public final fp.a_2<SetSoundVolumeLevelUseCase> subscriptionProvider;
    public final fp.a_2<SaveGoogleFitDataUseCase> networkProvider;
    public final fp.a_2<IsSyviRixAvailableUserStory> storageProvider;
    public final fp.a_2<VideoDownloadDelegate> contentProvider;
    public final fp.a_2<ConnectionChecker> timerProvider;
    public final fp.a_2<ResourceProvider> audioFocusProvider;
    public final fp.a_2<SendLessonInfoUseCase> mediaProvider;
    public final fp.a_2<Session> downloadProvider;
    public final fp.a_2<GetUserProfileUseCase> notificationProvider;
    public final fp.a_2<SoundsEnabledRepository> lessonProvider;
    public final fp.a_2<PlayerDelegate> soundPlayerProvider;
    public final fp.a_2<NotificationsSettingsStore> cacheProvider;
    public final fp.a_2<SetChallengeDayCompletedUseCase> prefsProvider;
    public final fp.a_2<SetChallengeDayStartedUseCase> resourceProvider;
    public final fp.a_2<GalvenorService> statusProvider;

    /**
     * Parameters arrive in the same order as PlayerViewModel's constructor parameters, and each is
     * stored in the field of the same name; no null checks are made, so a null source only fails
     * with NullPointerException when get() dereferences it.
     */
    public PlayerViewModelFactory(fp.a_2<Navigator> sessionProvider, fp.a_2<PlayerManager> playerServiceProvider, fp.a_2<GetCurrentPlayerInfoUseCase> playerTrackProvider, fp.a_2<StoreLessonUseCase> userProvider,
                           fp.a_2<SetLessonIsFavoriteUseCase> settingsProvider, fp.a_2<GetSoundsFlagUseCase> progressProvider, fp.a_2<SetSelectedSoundIndexUseCase> audioProvider, fp.a_2<ObserveSoundsSettingsUseCase> playbackProvider, fp.a_2<GetSoundVolumeSettingUseCase> analyticsProvider, fp.a_2<SetVideoVolumeLevelUseCase> queueProvider, fp.a_2<SetSoundVolumeLevelUseCase> subscriptionProvider, fp.a_2<SaveGoogleFitDataUseCase> networkProvider, fp.a_2<IsSyviRixAvailableUserStory> storageProvider, fp.a_2<VideoDownloadDelegate> contentProvider, fp.a_2<ConnectionChecker> timerProvider, fp.a_2<ResourceProvider> audioFocusProvider, fp.a_2<SendLessonInfoUseCase> mediaProvider, fp.a_2<Session> downloadProvider, fp.a_2<GetUserProfileUseCase> notificationProvider, fp.a_2<SoundsEnabledRepository> lessonProvider, fp.a_2<PlayerDelegate> soundPlayerProvider, fp.a_2<NotificationsSettingsStore> cacheProvider, fp.a_2<SetChallengeDayCompletedUseCase> prefsProvider, fp.a_2<SetChallengeDayStartedUseCase> resourceProvider, fp.a_2<GalvenorService> statusProvider) {
        // Assignments mirror the parameter list one to one; adding a dependency means adding a
        // field, a parameter, an assignment here, a get() call and a constructor argument, all in
        // matching positions.
        this.sessionProvider = sessionProvider;
        this.playerServiceProvider = playerServiceProvider;
        this.playerTrackProvider = playerTrackProvider;
        this.userProvider = userProvider;
        this.settingsProvider = settingsProvider;
        this.progressProvider = progressProvider;
        this.audioProvider = audioProvider;
        this.playbackProvider = playbackProvider;
        this.analyticsProvider = analyticsProvider;
        this.queueProvider = queueProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.networkProvider = networkProvider;
        this.storageProvider = storageProvider;
        this.contentProvider = contentProvider;
        this.timerProvider = timerProvider;
        this.audioFocusProvider = audioFocusProvider;
        this.mediaProvider = mediaProvider;
        this.downloadProvider = downloadProvider;
        this.notificationProvider = notificationProvider;
        this.lessonProvider = lessonProvider;
        this.soundPlayerProvider = soundPlayerProvider;
        this.cacheProvider = cacheProvider;
        this.prefsProvider = prefsProvider;
        this.resourceProvider = resourceProvider;
        this.statusProvider = statusProvider;
    }

    /**
     * Resolves every dependency first and only then constructs the view model, so if any source
     * throws, no PlayerViewModel is created and the exception reaches the caller.
     */
    @Override
    public final PlayerViewModel get() {
        // Each local shadows the field of the same name, which is why the right-hand side needs
        // the this. qualifier; without it the name would resolve to the local being declared and
        // fail to compile.
        Navigator sessionProvider = this.sessionProvider.get();
        PlayerManager playerServiceProvider = this.playerServiceProvider.get();
        GetCurrentPlayerInfoUseCase playerTrackProvider = this.playerTrackProvider.get();
        StoreLessonUseCase userProvider = this.userProvider.get();
        SetLessonIsFavoriteUseCase settingsProvider = this.settingsProvider.get();
        GetSoundsFlagUseCase progressProvider = this.progressProvider.get();
        SetSelectedSoundIndexUseCase audioProvider = this.audioProvider.get();
        ObserveSoundsSettingsUseCase playbackProvider = this.playbackProvider.get();
        GetSoundVolumeSettingUseCase analyticsProvider = this.analyticsProvider.get();
        SetVideoVolumeLevelUseCase queueProvider = this.queueProvider.get();
        SetSoundVolumeLevelUseCase subscriptionProvider = this.subscriptionProvider.get();
        SaveGoogleFitDataUseCase networkProvider = this.networkProvider.get();
        IsSyviRixAvailableUserStory storageProvider = this.storageProvider.get();
        VideoDownloadDelegate contentProvider = this.contentProvider.get();
        // Sources are read strictly top to bottom, so any side effects of a source's get() happen
        // in this order.
        ConnectionChecker timerProvider = this.timerProvider.get();
        ResourceProvider audioFocusProvider = this.audioFocusProvider.get();
        SendLessonInfoUseCase mediaProvider = this.mediaProvider.get();
        Session downloadProvider = this.downloadProvider.get();
        GetUserProfileUseCase notificationProvider = this.notificationProvider.get();
        SoundsEnabledRepository lessonProvider = this.lessonProvider.get();
        PlayerDelegate soundPlayerProvider = this.soundPlayerProvider.get();
        NotificationsSettingsStore cacheProvider = this.cacheProvider.get();
        SetChallengeDayCompletedUseCase prefsProvider = this.prefsProvider.get();
        SetChallengeDayStartedUseCase resourceProvider = this.resourceProvider.get();
        // After this line all 25 values are held in locals and none is cached in the factory, so
        // the next get() reads every source again.
        GalvenorService statusProvider = this.statusProvider.get();
        // Arguments are passed by position; since each parameter has its own declared type, a
        // reordering in PlayerViewModel's constructor usually shows up as a compile error rather
        // than a silent swap of dependencies.
        return new PlayerViewModel(sessionProvider, playerServiceProvider, playerTrackProvider, userProvider, settingsProvider, progressProvider, audioProvider, playbackProvider, analyticsProvider, queueProvider, subscriptionProvider, networkProvider, storageProvider, contentProvider, timerProvider, audioFocusProvider, mediaProvider, downloadProvider, notificationProvider, lessonProvider, soundPlayerProvider, cacheProvider, prefsProvider, resourceProvider, statusProvider);
    }
}
