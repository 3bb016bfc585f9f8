package history;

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

public abstract class BaseHistoryFragment extends BaseFragment implements Supplier {
    public FragmentContextWrapper componentContextWrapper;
    public volatile ComponentManager componentManager;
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
        Preconditions.checkState(this.componentContextWrapper == null || ComponentManager.findActivity(this.componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    public final void injectIfNeeded() {
        if (this.componentContextWrapper == null) {
            Context baseContext = super.getContext();
            this.componentContextWrapper = new FragmentContextWrapper(baseContext, this);
            HistoryEntryPoint entryPoint = (HistoryEntryPoint) get();
            // Fails fast if this is not the concrete fragment type
            HistoryFragment fragment = (HistoryFragment) this;
            entryPoint.inject();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = HiltViewModelUtils.getFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    @Override // support.provider.Supplier
    public final Object get() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.component();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        return this.componentContextWrapper;
    }
}
