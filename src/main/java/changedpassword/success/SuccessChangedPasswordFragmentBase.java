/*
 * Sets up dependency injection, through Hilt's fragment component manager, for a fragment that
 * inflates the success-changed-password layout. On first attach it wraps the host context, builds
 * the component lazily and injects once. Later attaches only check that the activity has not
 * changed. getContext and the layout inflater both hand out wrappers tied to this fragment, so
 * views and lookups resolve through its component.
 */
package changedpassword.success;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.common.observers.BaseFragment;

public abstract class SuccessChangedPasswordFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {

    /**
     * Created on the first generatedComponent call. Volatile so that the double-checked lock there
     * publishes a fully built manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Null until initInjector runs on first attach. It also serves as the marker that injection
     * has already happened.
     */
    public ContextWrapper contextWrapper;

    public SuccessChangedPasswordFragmentBase() {
        super(com.welmetor.yogaclub.R.layout.fragment_success_changed_password);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A fragment kept across activity recreation would attach to a new activity while this
        // wrapper still points at the old one. The check fails fast rather than reusing that stale
        // component.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained."
        );

        initInjector();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // If both attach overloads run, the null check in initInjector turns the second call into
        // a no-op, so injection happens once.
        initInjector();
    }

    public final void initInjector() {
        if (contextWrapper == null) {
            // Reads super.getContext() because this class's getContext returns contextWrapper,
            // which is still null at this point.
            Context context = super.getContext();

            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            SuccessChangedPasswordInjector injector = (SuccessChangedPasswordInjector) generatedComponent();
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get a context bound to this fragment's component
        // instead of the plain activity.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Checked again under the lock so that two threads racing past the outer check
                // still create only one manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Use the injected view-model factory when one is available
        ViewModelProvider.Factory hiltInternalFactory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        return hiltInternalFactory != null ? hiltInternalFactory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public final Context getContext() {
        // Returns null before the first attach, not the host context.
        return contextWrapper;
    }
}
