package app.signup;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.common.observers.BaseFragment;

import component.ComponentManager;
import component.FragmentContextWrapper;

import factories.HiltViewModelUtils;

import guards.StateGuard;

import support.provider.Supplier;

public abstract class SignUpFragmentBase extends BaseFragment implements Supplier {
    public FragmentContextWrapper componentManager;
    public volatile ComponentManager componentHolder;
    public final Object componentLock = new Object();

    public SignUpFragmentBase() {
        super(com.welmetor.yogaclub.R.layout.fragment_sign_up);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.componentManager;
        StateGuard.check(fragmentContextWrapper == null || ComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    public final void injectIfNeeded() {
        if (this.componentManager == null) {
            Context contextSuper = super.getContext();
            this.componentManager = new FragmentContextWrapper(contextSuper, this);
            FragmentInjector injector = (FragmentInjector) getComponent();
            SignUpFragment fragment = (SignUpFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object getComponent() {
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new ComponentManager(this);
                }
            }
        }
        return this.componentHolder.getComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = HiltViewModelUtils.getFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public final Context getContext() {
        return this.componentManager;
    }
}
