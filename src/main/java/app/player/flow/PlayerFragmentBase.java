/*
 * Base for the player fragment that, on first attach, wraps the host context, builds the fragment
 * component and injects the concrete PlayerFragment. Injection, the layout inflater and the
 * view-model factory all share one component manager, which is created lazily under a lock. The
 * wrapped context is what getContext returns, so it stays null until the first attach.
 */
package app.player.flow;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import com.welmetor.yogaclub.feature.player.presentation.PlayerFragment;

public abstract class PlayerFragmentBase extends app.common.observers.BaseFragment implements GeneratedComponentManager<Object> {
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    public FragmentContextWrapper componentContext;

    public PlayerFragmentBase() {
        super(com.welmetor.yogaclub.R.layout.fragment_player);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if a context was already wrapped for a different activity, which happens when the
        // same instance is reattached to a new host.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.injectIfNeeded();
    }

    public final void injectIfNeeded() {
        // The null check makes injection run once per instance; later attaches reuse the first
        // wrapper.
        if (this.componentContext == null) {
            // Uses super.getContext because the override below returns the wrapper, which is still
            // null at this point.
            Context context = super.getContext();
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            PlayerInjector injector = (PlayerInjector) this.generatedComponent();
            // The cast requires the concrete subclass to be PlayerFragment; any other subclass
            // throws ClassCastException.
            PlayerFragment fragment = (PlayerFragment) this;
            injector.injectInto(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check inside the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public final Context getContext() {
        return this.componentContext;
    }
}
