package app.miveno.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.coroutines.internal.Preconditions;
import app.common.observers.BaseFragment;
import support.provider.Supplier;
import components.FragmentContextWrapper;
import components.ComponentManager;
import viewmodels.HiltViewModelUtils;

public abstract class BaseMivenoFragment extends BaseFragment implements Supplier {
    public FragmentContextWrapper componentContextWrapper;
    public final Object componentLock = new Object();
    public volatile ComponentManager componentManager;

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
        Preconditions.checkState(componentContextWrapper == null
                        || ComponentManager.findActivity(componentContextWrapper) == activity,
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
        return LayoutInflater.from(
                new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object get() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.component();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = HiltViewModelUtils.getFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    private void injectIfNeeded() {
        if (componentContextWrapper == null) {
            Context context = super.getContext(); // Use Fragment's context
            componentContextWrapper = new FragmentContextWrapper(context, this);
            MivenoEntryPoint entryPoint = (MivenoEntryPoint) get();
            // Fails fast if this is not the concrete fragment type
            MivenoFragment fragment = (MivenoFragment) this;
            entryPoint.inject();
        }
    }
}
