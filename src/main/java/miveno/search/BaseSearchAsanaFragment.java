/*
 * Attaches the search asana screen, built from the fragment_search_asana layout, to its dependency
 * component. injectIfNeeded, reached from either onAttach overload, wraps the host context once,
 * gets the component through generatedComponent and injects. getContext, the layout inflater and
 * the view model factory all lean on that wrapper and the lazily created manager, and getContext
 * yields null before the first attach.
 */
package miveno.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import app.common.observers.BaseFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import com.welmetor.yogaclub.R;

public abstract class BaseSearchAsanaFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    /**
     * Typed as the concrete wrapper, so the result of createContextWrapper is cast when assigned.
     */
    public FragmentContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public BaseSearchAsanaFragment() {
        super(R.layout.fragment_search_asana);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        // Once a wrapper exists, attaching to another activity than the one it was made on fails
        // this state check.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // When both overloads run for a single attach, the wrapper's null check stops a second
        // injection.
        injectIfNeeded();
    }

    public final void injectIfNeeded() {
        if (componentContext == null) {
            componentContext =
                    (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            SearchAsanaInjector injector = (SearchAsanaInjector) generatedComponent();
            // Fails fast when this base is not the concrete search fragment.
            SearchAsanaFragment fragment = (SearchAsanaFragment) this;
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
            // Locks only while no manager exists; rechecking inside the lock keeps a racing thread
            // from building a second one.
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
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public final Context getContext() {
        return componentContext;
    }
}
