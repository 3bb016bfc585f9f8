/*
 * Base for the Miveno screen fragment, which inflates the fragment_miveno layout and connects it
 * to a Hilt fragment component. On first attach it wraps the host context, builds the component
 * manager lazily and calls inject() on the component cast to MivenoEntryPoint. Afterwards
 * getContext and onGetLayoutInflater return contexts bound to that component, and the view model
 * factory is routed through Hilt. The context wrapper is always set before the component is
 * requested.
 */
package app.miveno.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import app.common.observers.BaseFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseMivenoFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Stays null until the first onAttach, so getContext returns null before the fragment is
     * attached.
     */
    public FragmentContextWrapper componentContextWrapper;
    public final Object componentLock = new Object();
    /**
     * Declared volatile so the unlocked null check in generatedComponent sees a fully built
     * manager created by another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public BaseMivenoFragment() {
        super(com.welmetor.yogaclub.R.layout.fragment_miveno);
    }

    @Override
    public final Context getContext() {
        return componentContextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on a first attach or on a reattach to the same activity; fails when an existing
        // wrapper belongs to a different activity.
        Preconditions.checkState(componentContextWrapper == null
                        || FragmentComponentManager.findActivity(componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with the returned inflater get a context wrapped around this fragment
        // rather than the plain host context.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock makes sure at most one manager is created per
        // fragment instance.
        if (componentManager == null) {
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
        // Falls back to the plain default factory when Hilt supplies none.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    private void injectIfNeeded() {
        // Both onAttach overloads reach this method, and the null check makes every call after the
        // first a no-op.
        if (componentContextWrapper == null) {
            Context context = super.getContext(); // Use Fragment's context
            componentContextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // The cast fails at once if the generated component does not implement
            // MivenoEntryPoint.
            MivenoEntryPoint entryPoint = (MivenoEntryPoint) generatedComponent();
            // Fails fast if this is not the concrete fragment type
            MivenoFragment fragment = (MivenoFragment) this;
            entryPoint.inject();
        }
    }
}
