/*
 * Base for the set-email fragment, which inflates fragment_set_email and attaches it to a Hilt
 * fragment component. The first onAttach wraps the host context, creates the component manager on
 * demand, casts the component to SetEmailEntryPoint and calls inject(). From then on getContext
 * returns that wrapper, and inflaters and view model factories come from Hilt-aware sources. The
 * wrapper field must be filled before generatedComponent is used during injection.
 */
package email;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import app.common.observers.BaseFragment;

public abstract class BaseSetEmailFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until injection first runs, so getContext returns null before attach.
     */
    public ContextWrapper componentContextWrapper;
    /**
     * Declared volatile so a thread that skips the lock still sees a completely constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public BaseSetEmailFragment() {
        super(com.welmetor.yogaclub.R.layout.fragment_set_email);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a second attach to a different activity; a first attach or a repeat attach to
        // the same activity passes.
        Preconditions.checkState(this.componentContextWrapper == null || FragmentComponentManager.findActivity(this.componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    public final void injectIfNeeded() {
        // The null guard makes injection run once, however many times either onAttach overload is
        // called.
        if (this.componentContextWrapper == null) {
            Context baseContext = super.getContext();
            this.componentContextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
            // The cast fails immediately if the component does not implement SetEmailEntryPoint.
            SetEmailEntryPoint entryPoint = (SetEmailEntryPoint) generatedComponent();
            // Fails fast if this is not the concrete fragment type
            SetEmailFragment fragment = (SetEmailFragment) this;
            entryPoint.inject();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        // The plain default factory is used only when Hilt's wrapper comes back null.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The wrapped inflater gives inflated views a context tied to this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        // The manager is created lazily with a check, a lock and a second check, so concurrent
        // first calls build only one.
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
