/*
 * Attaches the reject password screen, built from the fragment_reject_password layout, to its
 * dependency component. On attach, injectIfNeeded wraps the host context once, obtains the
 * component through generatedComponent and injects. getContext, the layout inflater and the view
 * model factory then rely on that wrapper and on the lazily built manager. getContext returns null
 * until the first attach.
 */
package app.reject.password;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.common.observers.BaseFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

import com.welmetor.yogaclub.R;

public abstract class BaseRejectPasswordFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Stays null until the first attach; once set it marks injection as done.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public BaseRejectPasswordFragment() {
        super(R.layout.fragment_reject_password);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContext;
        // A fragment reattached to a different activity than the one its existing wrapper was
        // built on fails this check.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Both overloads can run for one attach; the null check in injectIfNeeded keeps injection
        // to a single run.
        injectIfNeeded();
    }

    public final void injectIfNeeded() {
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            RejectPasswordInjector injector = (RejectPasswordInjector) generatedComponent();
            // Fails fast when this base is not the concrete reject password fragment.
            RejectPasswordFragment fragment = (RejectPasswordFragment) this;
            injector.inject();
        }
    }

    final @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // The second null test inside the lock stops two racing threads from each creating a
            // manager, and the volatile field lets the unlocked test see a finished manager.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        // Falls back to the default factory when no component factory is found.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public final Context getContext() {
        return componentContext;
    }
}
