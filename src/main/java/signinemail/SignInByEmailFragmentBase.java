/*
 * Base for the email sign-in fragment that hooks it into Hilt injection. Both onAttach overloads
 * funnel into setUpContextAndInject, which wraps the host context around one lazily built
 * FragmentComponentManager and runs the component's initialize step on first attach. Layout
 * inflation and getContext then use that wrapped context, and view models get Hilt's fragment
 * factory.
 */
package signinemail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.common.observers.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class SignInByEmailFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public SignInByEmailFragmentBase() {
        super(com.welmetor.yogaclub.R.layout.fragment_sign_in_by_email);
    }

    // Wraps the context once and runs the component's initialization
    public final void setUpContextAndInject() {
        // The null check makes later attaches reuse the first wrapper, so initialize runs at most
        // once per instance.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The cast assumes the generated component implements SignInInitializer; any other
            // component type throws ClassCastException here.
            SignInInitializer initializer = (SignInInitializer) generatedComponent();
            initializer.initialize();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Reattaching to a different activity fails here because the existing wrapper was built
        // around the first activity's context.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        setUpContextAndInject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        setUpContextAndInject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Wrapping the inflater's context lets views inflated by this fragment resolve the same
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field publishes the manager to other threads, and
        // the lock stops two threads from each creating one.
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
        if (factory != null) {
            return factory;
        }
        // Falls back to the plain factory when Hilt returns none.
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public final Context getContext() {
        // Null until the first attach creates the wrapper.
        return this.contextWrapper;
    }
}
