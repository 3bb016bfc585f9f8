package app.email.notaccepted;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.e0_2;

import app.common.observers.BaseFragment;
import app.coroutines.internal.Preconditions;
import support.provider.Supplier;
import managers.ComponentManager;
import managers.FragmentContextWrapper;
import viewmodels.HiltViewModelUtils;

public abstract class EmailNotAcceptedBaseFragment extends BaseFragment implements Supplier {
    public FragmentContextWrapper componentContext;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();

    public EmailNotAcceptedBaseFragment() {
        super(com.welmetor.yogaclub.R.layout.fragment_email_not_accepted);
    }

    @Override
    public final void N(Activity activity) {
        super.N(activity);
        FragmentContextWrapper wrapper = this.componentContext;
        Preconditions.checkState(wrapper == null || ComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public final void O(Context context) {
        super.O(context);
        injectIfNeeded();
    }

    public final void injectIfNeeded() {
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.o(), this);
            EmailNotAcceptedInjector injector = (EmailNotAcceptedInjector) getComponent();
            EmailNotAcceptedFragment fragment = (EmailNotAcceptedFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater V(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.V(savedInstanceState);
        return LayoutInflater.from(new FragmentContextWrapper(superInflater, this));
    }

    @Override
    public final Object getComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }

        return this.componentManager.getComponent();
    }

    @Override
    public final e0_2.b_2 p() {
        e0_2.b_2 viewModelFactory = HiltViewModelUtils.getFactory(this);
        return viewModelFactory != null ? viewModelFactory : super.p();
    }

    @Override
    public final Context o() {
        return this.componentContext;
    }
}
