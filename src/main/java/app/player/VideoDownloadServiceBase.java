/*
 * Adds lazily created dependency injection to an ExoPlayer download service: the component is
 * built once, and onCreate injects the concrete VideoDownloadService before the download service
 * starts.
 */
package app.player;

import com.welmetor.yogaclub.feature.player.service.VideoDownloadService;

import dagger.hilt.internal.GeneratedComponentManager;
import com.google.android.exoplayer2.offline.DownloadService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class VideoDownloadServiceBase extends DownloadService implements GeneratedComponentManager<Object> {
    public volatile ServiceComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Passes the notification and channel settings to DownloadService unchanged.
     */
    protected VideoDownloadServiceBase(int notificationId, long updateInterval, String channelId, int channelNameId, int channelDescriptionId) {
        super(notificationId, updateInterval, channelId, channelNameId, channelDescriptionId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile field and the second check under componentLock
        // give one manager even when callers run concurrently.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        VideoDownloadServiceInjector injector = (VideoDownloadServiceInjector) generatedComponent();
        // Works only when this instance is a VideoDownloadService; any other subclass fails this
        // cast.
        VideoDownloadService service = (VideoDownloadService) this;
        injector.inject(service);
        super.onCreate();
    }
}
