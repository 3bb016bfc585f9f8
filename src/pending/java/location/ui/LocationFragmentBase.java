package location.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.coroutines.internal.j0_2;

import app.common.observers.BaseFragment;

public abstract class LocationFragmentBase extends BaseFragment implements cp.b_2 {

    public volatile ap.e_2 componentManager;
    public final Object componentManagerLock = new Object();
    public ap.g_2 contextWrapper;

    public LocationFragmentBase() {
        super(com.welmetor.yogaclub.R.layout.fragment_location);
    }

    @Override
    public final void N(Activity activity) {
        Y = true;
        ap.g_2 contextWrapper = this.contextWrapper;
        j0_2.b(
                contextWrapper == null || ap.e_2.c(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained."
        );

        initInjector();
    }

    @Override
    public final void O(Context context) {
        super.O(context);
        initInjector();
    }

    public final void initInjector() {
        if (contextWrapper == null) {
            Context context = super.o();

            contextWrapper = new ap.g_2(context, this);
            LocationInjector injector = (LocationInjector) b();
            LocationFragment fragment = (LocationFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater V(Bundle bundle) {
        LayoutInflater layoutInflater = super.V(bundle);
        return LayoutInflater.from(new ap.g_2(layoutInflater, this));
    }

    @Override
    public final Object b() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ap.e_2(this);
                }
            }
        }
        return componentManager.b();
    }

    @Override
    public final ViewModelProvider.Factory p() {
        // Use the injected view-model factory when one is available
        ViewModelProvider.Factory hiltInternalFactory = zo.a_2.b(this);
        return hiltInternalFactory != null ? hiltInternalFactory : super.p();
    }

    @Override
    public final Context o() {
        return contextWrapper;
    }
}
