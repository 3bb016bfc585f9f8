/*
 * Base fragment for the post-registration success screen that adds Hilt injection to BaseFragment
 * and passes fragment_success_registration to its constructor. On first attach, injectIfNeeded
 * stores a wrapped host context and runs RegistrationFragmentInjector, taken from the component
 * that generatedComponent creates lazily under a lock. That wrapped context is what getContext
 * returns and what inflated layouts receive. getDefaultViewModelProviderFactory lets Hilt's
 * fragment factory supply ViewModels, falling back to the default when none is returned.
 */
package app.registration.success;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.welmetor.yogaclub.R;

import app.common.observers.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SuccessRegistrationFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Null before injection; setting it is what makes later attaches skip injecting again.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the unlocked null check in generatedComponent cannot observe a half-built
     * manager.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    public final Object componentManagerLock = new Object();

    public Hilt_SuccessRegistrationFragment() {
        super(R.layout.fragment_success_registration);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching again to a different Activity throws IllegalStateException, because the
        // wrapper and injected objects are tied to the original one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // injectIfNeeded checks contextWrapper first, so calls from both onAttach overloads inject
        // once.
        injectIfNeeded();
    }

    public final void injectIfNeeded() {
        if (contextWrapper == null) {
            // Must read the superclass context; this class's getContext would return the null
            // wrapper.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The first call creates the component manager; its component is cast to the
            // registration injector.
            RegistrationFragmentInjector injector = (RegistrationFragmentInjector) generatedComponent();
            injector.injectSuccessRegistrationFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment see the fragment-wrapped context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Lazily creates the component manager with double-checked locking
    @Override
    public final Object generatedComponent() {
        if (fragmentComponentManager == null) {
            synchronized (componentManagerLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        // After creation, calls bypass the lock because the field is already set.
        return fragmentComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the default factory into Hilt's fragment factory and returns the default itself
        // if the result is null.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public final Context getContext() { return contextWrapper;
    }
}
