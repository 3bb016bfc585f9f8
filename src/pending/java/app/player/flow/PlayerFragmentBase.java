package app.player.flow;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.welmetor.yogaclub.feature.player.presentation.PlayerFragment;

public abstract class PlayerFragmentBase extends app.common.observers.BaseFragment implements cp.b_2 {
    public final Object componentLock = new Object();
    public volatile ap.e_2 componentManager;
    public ap.g_2 componentContext;

    public PlayerFragmentBase() {
        super(com.welmetor.yogaclub.R.layout.fragment_player);
    }

    @Override
    public final void N(Activity activity) {
        Y = true;
        bq.j0_2.b(this.componentContext == null || ap.e_2.c(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNeeded();
    }

    @Override
    public void O(Context context) {
        super.O(context);
        this.injectIfNeeded();
    }

    public final void injectIfNeeded() {
        if (this.componentContext == null) {
            Context context = super.o();
            this.componentContext = new ap.g_2(context, this);
            PlayerInjector injector = (PlayerInjector) this.b();
            PlayerFragment fragment = (PlayerFragment) this;
            injector.injectInto(fragment);
        }
    }

    @Override
    public final LayoutInflater V(Bundle savedInstanceState) {
        LayoutInflater inflater = super.V(savedInstanceState);
        return LayoutInflater.from(new ap.g_2(inflater, this));
    }

    @Override
    public final Object b() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ap.e_2(this);
                }
            }
        }

        return this.componentManager.b();
    }

    @Override
    public final androidx.lifecycle.e0_2.b_2 p() {
        androidx.lifecycle.e0_2.b_2 factory = zo.a_2.b(this);
        return factory != null ? factory : super.p();
    }

    @Override
    public final Context o() {
        return this.componentContext;
    }
}
