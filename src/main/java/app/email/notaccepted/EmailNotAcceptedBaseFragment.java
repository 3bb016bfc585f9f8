/*
 * Provides the same injection setup for a fragment that inflates the email-not-accepted layout.
 * The first attach creates a component-aware wrapper around the host context, then builds the
 * fragment component lazily and calls its argument-less inject method. That wrapper is what
 * getContext returns, and it backs layout inflation and the default view-model factory. Until
 * attach runs, the wrapper and therefore getContext are null.
 */
package app.email.notaccepted;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;

import androidx.lifecycle.ViewModelProvider;

import app.common.observers.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class EmailNotAcceptedBaseFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Typed as a plain ContextWrapper, so the createContextWrapper result is stored without a
     * cast. It is non-null only after injection.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so that the lock-free first read in generatedComponent never sees a half-built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public EmailNotAcceptedBaseFragment() {
        super(com.welmetor.yogaclub.R.layout.fragment_email_not_accepted);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // Rejects a second attach to a different activity than the one the existing wrapper
        // belongs to.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    public final void injectIfNeeded() {
        // This guard makes repeated onAttach calls, from either overload, inject only once.
        if (this.componentContext == null) {
            // The superclass context is needed here because the overridden getContext would still
            // return null.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            EmailNotAcceptedInjector injector = (EmailNotAcceptedInjector) generatedComponent();
            // The injector's inject takes no instance, so no field of this fragment receives
            // values from it.
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Re-checked under the lock so that only one manager is ever assigned.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory viewModelFactory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        // Uses the Hilt factory when one is available, and otherwise falls back to the superclass
        // default.
        return viewModelFactory != null ? viewModelFactory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public final Context getContext() {
        return this.componentContext;
    }
}
