package app.profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.welmetor.yogaclub.R;

import app.common.observers.BaseFragment;

public abstract class Hilt_ProfileFragment extends BaseFragment implements cp.b_2 {
    public ap.g_2 contextWrapper;
    public volatile ap.e_2 fragmentComponentManager;
    public final Object componentManagerLock = new Object();

    public Hilt_ProfileFragment() {
        super(R.layout.fragment_profile);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        bq.j0_2.b(contextWrapper == null || ap.e_2.c(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    public final void injectIfNeeded() {
        if (contextWrapper == null) {
            contextWrapper = new ap.g_2(super.getContext(), this);
            ProfileFragmentInjector injector = (ProfileFragmentInjector) b();
            ProfileFragment fragment = (ProfileFragment) this;
            injector.injectProfileFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new ap.g_2(inflater, this));
    }

    // Lazily creates the component manager with double-checked locking
    @Override
    public final Object b() {
        if (fragmentComponentManager == null) {
            synchronized (componentManagerLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new ap.e_2(this);
                }
            }
        }
        return fragmentComponentManager.b();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = zo.a_2.b(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public final Context getContext() { return contextWrapper;
    }
}
