package app.lessons;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import ap.e_2;
import ap.g_2;

import app.coroutines.internal.j0_2;

import com.welmetor.yogaclub.feature.main.commonlistcontent.list.presentation.LessonListFragment;

import support.provider.b_2;

import zo.a_2;

public abstract class LessonsListFragment extends LessonListFragment implements b_2 {

    public volatile e_2 componentManager;

    public g_2 componentContext;

    public final Object componentLock = new Object();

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

            LessonsListInjector injector =
                    (LessonsListInjector) b();
            LessonsFragment fragment = (LessonsFragment) this;
            injector.inject();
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
