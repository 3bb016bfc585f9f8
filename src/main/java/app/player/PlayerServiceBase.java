/*
 * Gives the player service a lazily created dependency component, and injects the concrete
 * PlayerService from it in onCreate before the platform's own creation runs.
 */
package app.player;

import android.app.Service;

import com.welmetor.yogaclub.feature.player.service.PlayerService;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class PlayerServiceBase extends Service implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully built manager;
     * the lock and the second check stop two threads from creating two managers.
     */
    public volatile ServiceComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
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
    public void onCreate() {
        PlayerServiceInjector injector = (PlayerServiceInjector) generatedComponent();
        PlayerService service = (PlayerService) this;
        injector.inject(service);
        super.onCreate();
    }
}
