/*
 * Base activity that lazily creates one Hilt ActivityComponentManager per activity and uses its
 * component to inject the HostActivity in onCreate. The lock plus volatile field let
 * generatedComponent be called from any thread while creating the manager only once.
 */
package presentation.main.host;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.common.observers.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import com.welmetor.yogaclub.presentation.main.HostActivity;

public abstract class HostActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second null check inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Injection must run before super.onCreate so injected fields are set before base-class
        // creation logic or view models need them. The casts assume the component implements
        // HostActivityInjector and the subclass is HostActivity.
        HostActivityInjector injector = (HostActivityInjector) generatedComponent();
        injector.inject((HostActivity) this);
        super.onCreate(bundle);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Use the injected view-model factory when one is available
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
