/*
 * Base dialog fragment that builds a dependency component lazily and injects itself once on
 * attach. onAttach runs inject, which wraps the host context in a FragmentContextWrapper and asks
 * get for the component, creating the ComponentManager on first use. Later attaches find the
 * wrapper already set and skip injection. The same wrapper backs getContext and the layout
 * inflater, and view models come from HiltViewModelUtils's factory when one exists.
 */
package app.belrovio.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.common.observers.ObservableFragment;
import dagger.hilt.internal.Preconditions;
import managers.ComponentManager;
import managers.FragmentContextWrapper;
import support.provider.Supplier;
import viewmodels.HiltViewModelUtils;

public abstract class HiltBelroVioDialogFragment extends ObservableFragment implements Supplier {
    /**
     * Stays null until the first inject, so getContext returns null before attach.
     */
    public FragmentContextWrapper componentManager;

    /**
     * Volatile so that the double-checked creation in get publishes a fully built manager to other
     * threads.
     */
    public volatile ComponentManager generatedComponent;
    public final Object componentLock = new Object();

    @Override
    public final Context getContext() {
        return componentManager;
    }

    public HiltBelroVioDialogFragment() {
        super(com.welmetor.yogaclub.R.layout.dialog_shame_dont_give_up);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach is allowed only with the same activity that the wrapper already holds;
        // otherwise checkState throws.
        Preconditions.checkState(
                componentManager == null
                        || ComponentManager.unwrap(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    public final void inject() {
        if (componentManager == null) {
            // super.getContext is used because this class's getContext returns the wrapper, which
            // is still null at this point.
            Context context = super.getContext();
            componentManager = new FragmentContextWrapper(context, this);
            ComponentInjector injector = (ComponentInjector) get();
            // The injected fragment must be the concrete dialog type
            BelroVioDialog dialog = (BelroVioDialog) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new FragmentContextWrapper(result, this));
    }

    @Override
    public final Object get() {
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new ComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = HiltViewModelUtils.getViewModelFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }
}
