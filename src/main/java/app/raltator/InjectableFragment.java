/*
 * Base for a Hilt-managed fragment that inflates the happy-end layout. On attach it wraps the host
 * context in a FragmentContextWrapper and has the lazily built component inject the fragment.
 * getContext and the layout inflater both expose that wrapped context, so lookups made through
 * them reach the component's bindings. The view-model factory comes from Hilt's default fragment
 * factories, with the superclass factory as fallback.
 */
package app.raltator;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.common.observers.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableFragment extends BaseFragment implements GeneratedComponentManager {
    public FragmentContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public InjectableFragment() {
        super(com.welmetor.yogaclub.R.layout.fragment_happy_end);
    }

    // Wraps the context once and injects the fragment
    public final void setUpContextAndInject() {
        if (this.contextWrapper == null) {
            // The cast in the inject call requires the component to implement FragmentInjector and
            // this instance to be a RaltaTorFragment.
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            ((FragmentInjector) generatedComponent()).inject((RaltaTorFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A repeated attach must reach the same activity the existing wrapper was built on;
        // otherwise the check throws.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        setUpContextAndInject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setUpContextAndInject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Double-checked locking: the volatile field is read without the lock, then re-checked
            // inside it, so concurrent callers build only one manager.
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
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public final Context getContext() {
        // Returns the wrapper, not the superclass context, so this is null until attach has run
        // setUpContextAndInject.
        return this.contextWrapper;
    }
}
