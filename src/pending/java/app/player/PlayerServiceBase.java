package app.player;

import android.app.Service;

import com.welmetor.yogaclub.feature.player.service.PlayerService;

import support.provider.Supplier;
import managers.ServiceComponentManager;

public abstract class PlayerServiceBase extends Service implements Supplier {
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
    public void onCreate() {
        PlayerServiceInjector injector = (PlayerServiceInjector) getComponent();
        PlayerService service = (PlayerService) this;
        injector.inject(service);
        super.onCreate();
    }
}
