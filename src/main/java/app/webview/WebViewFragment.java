/*
 * Base for the web view screen that ties it to a Hilt fragment component: it inflates a fixed
 * layout, wraps its context and layout inflater in the component's context wrapper, supplies
 * Hilt's default view-model factory, and injects itself on first attach. The component manager is
 * created lazily under a lock, and the context wrapper is created once in injectIfNeeded(), so
 * getContext() returns null until the fragment has attached.
 */
package app.webview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.common.observers.BaseFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class WebViewFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    /**
     * volatile lets the double-checked initialization in generatedComponent() publish a fully
     * built manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public ContextWrapper componentContext;

    public final Object componentLock = new Object();

    public WebViewFragment() {
        super(com.welmetor.yogaclub.R.layout.fragment_web_view);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the inherited one; the plain inherited factory is returned only if
        // that call yields null.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = componentContext;
        // A repeated attach is accepted only when it comes from the same activity the existing
        // wrapper was built for.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    // Creates the component context once and injects this fragment.
    public final void injectIfNeeded() {
        // The null check on componentContext makes repeated onAttach calls create the wrapper and
        // inject only once.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);

            WebViewInjector injector =
                    (WebViewInjector) generatedComponent();
            WebViewFragment2 fragment = (WebViewFragment2) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wrapping the inflater ties inflated views to the component context instead of the bare
        // activity context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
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
    public final Context getContext() {
        return componentContext;
    }
}
