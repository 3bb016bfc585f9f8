/*
 * Base for the history fragment, which inflates fragment_history and connects it to a Hilt
 * fragment component. The first onAttach wraps the host context in a FragmentContextWrapper,
 * lazily creates the component manager, casts the component to HistoryEntryPoint and runs
 * inject(). getContext then returns the wrapper, onGetLayoutInflater hands out a component-bound
 * inflater, and view model factories go through Hilt. The wrapper is assigned before the component
 * is requested.
 */
package history;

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

public abstract class BaseHistoryFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first onAttach, so getContext yields null for an unattached fragment.
     */
    public FragmentContextWrapper componentContextWrapper;
    /**
     * Declared volatile so the check outside the lock in generatedComponent reads a fully
     * published manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public BaseHistoryFragment() {
        super(com.welmetor.yogaclub.R.layout.fragment_history);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching again to a different activity than the wrapper's fails; the first attach or
        // the same activity passes.
        Preconditions.checkState(this.componentContextWrapper == null || FragmentComponentManager.findActivity(this.componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    public final void injectIfNeeded() {
        // Because both onAttach overloads call this method, the null check keeps injection to a
        // single run per fragment.
        if (this.componentContextWrapper == null) {
            Context baseContext = super.getContext();
            this.componentContextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
            // The cast throws at once if the component lacks HistoryEntryPoint.
            HistoryEntryPoint entryPoint = (HistoryEntryPoint) generatedComponent();
            // Fails fast if this is not the concrete fragment type
            HistoryFragment fragment = (HistoryFragment) this;
            entryPoint.inject();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        // The plain default factory is returned only when Hilt's factory is null.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated with this inflater see a context that wraps this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking makes sure only one FragmentComponentManager is created even
        // under concurrent first calls.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        return this.componentContextWrapper;
    }
}
