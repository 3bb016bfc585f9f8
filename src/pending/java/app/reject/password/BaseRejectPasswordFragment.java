package app.reject.password;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import injection.ComponentManager;
import injection.FragmentContextWrapper;
import app.common.observers.BaseFragment;
import app.coroutines.internal.Preconditions;
import support.provider.Supplier;
import viewmodels.HiltViewModelUtils;

import com.welmetor.yogaclub.R;

public abstract class BaseRejectPasswordFragment extends BaseFragment implements Supplier {
    public FragmentContextWrapper componentContext;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();

    public BaseRejectPasswordFragment() {
        super(R.layout.fragment_reject_password);
    }

    @Override
    public final void N(Activity activity) {
        this.Y = true;
        FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        Preconditions.b(fragmentContextWrapper == null || ComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public final void O(Context context) {
        super.O(context);
        injectIfNeeded();
    }

    public final void injectIfNeeded() {
        if (componentContext == null) {
            componentContext =
                    new FragmentContextWrapper(super.o(), this);
            RejectPasswordInjector injector = (RejectPasswordInjector) get();
            // Fails fast when this base is not the concrete reject password fragment.
            RejectPasswordFragment fragment = (RejectPasswordFragment) this;
            injector.inject();
        }
    }

    final @Override
    public LayoutInflater V(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.V(savedInstanceState);
        return LayoutInflater.from(
                new FragmentContextWrapper(cloneInContext, this));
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
        return componentManager.get();
    }

    @Override
    public final ViewModelProvider.Factory p() {
        ViewModelProvider.Factory factory = HiltViewModelUtils.getFactory(this);
        return factory != null ? factory : super.p();
    }

    @Override
    public final Context o() {
        return componentContext;
    }
}
