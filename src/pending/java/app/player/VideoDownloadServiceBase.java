package app.player;

import com.welmetor.yogaclub.feature.player.service.VideoDownloadService;

import support.provider.Supplier;
import downloads.BaseDownloadService;
import managers.ServiceComponentManager;

public abstract class VideoDownloadServiceBase extends BaseDownloadService implements Supplier {
    public volatile ServiceComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object getComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }

        return componentManager.getComponent();
    }

    @Override
    public final void onCreate() {
        VideoDownloadServiceInjector injector = (VideoDownloadServiceInjector) getComponent();
        VideoDownloadService service = (VideoDownloadService) this;
        injector.inject(service);
        super.onCreate();
    }
}
