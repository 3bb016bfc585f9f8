package app.search2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.common.observers.BaseFragment;

import ap.e_2;
import ap.g_2;

import app.coroutines.internal.j0_2;

import support.provider.b_2;

import zo.a_2;

public abstract class SearchLessonFragment extends BaseFragment implements b_2 {

    public volatile e_2 componentManager;

    public g_2 componentContext;

    public final Object componentLock = new Object();

    public SearchLessonFragment() {
        super(com.welmetor.yogaclub.R.layout.fragment_search_lesson);
    }

    @Override
    public final ViewModelProvider.Factory p() {
        ViewModelProvider.Factory factory = a_2.b(this);
        if (factory != null) {
            return factory;
        }
        return super.p();
    }

    @Override
    public final void N(Activity activity) {
        Y = true;
        g_2 fragmentContextWrapper = componentContext;
        j0_2.b(fragmentContextWrapper == null || e_2.c(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public final void O(Context context) {
        super.O(context);
        injectIfNeeded();
    }

    // Creates the component context once and injects this fragment.
    public final void injectIfNeeded() {
        if (componentContext == null) {
            componentContext = new g_2(super.o(), this);

            SearchLessonInjector injector =
                    (SearchLessonInjector) b();
            LessonSearchFragment fragment = (LessonSearchFragment) this;
            injector.inject(fragment);
        }
    }

    @Override
    public final LayoutInflater V(Bundle bundle) {
        LayoutInflater inflater = super.V(bundle);
        return LayoutInflater.from(new g_2(inflater, this));
    }

    @Override
    public final Object b() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new e_2(this);
                }
            }
        }
        return componentManager.b();
    }

    @Override
    public final Context o() {
        return componentContext;
    }
}
