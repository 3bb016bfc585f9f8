/*
 * Connects a lesson-list fragment to a dependency-injection component. Both onAttach overloads
 * lead to initComponentContext, which wraps the host context and injects the fragment through the
 * component returned by generatedComponent. getContext then hands out that wrapper.
 * onGetLayoutInflater wraps each inflater the same way, so views inflated here see the component
 * context.
 */
package app.meditations;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.welmetor.yogaclub.feature.main.commonlistcontent.list.presentation.LessonListFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of {@link MeditationsFragment}: wraps the fragment's context and injects the
 * fragment the first time it is attached.
 */
public abstract class BaseHiltFragment extends LessonListFragment
    implements GeneratedComponentManager<Object> {
  public FragmentContextWrapper componentContext;
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A non-null componentContext means the fragment was attached before, so a new attach must
    // come from the same activity.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initComponentContext();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /** Creates the component context and injects the fragment, once. */
  public final void initComponentContext() {
    // Both onAttach overloads may call this, so the null check keeps creation and injection to the
    // first call.
    if (componentContext == null) {
      // super.getContext() is needed because this class's getContext returns componentContext,
      // which is still null at this point.
      componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      ComponentInjector componentInjector = (ComponentInjector) generatedComponent();
      componentInjector.inject();
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on the volatile field lets concurrent callers share one manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    // Falls back to the superclass factory when the wrapped one is null.
    return factory != null ? factory : super.getDefaultViewModelProviderFactory();
  }

  @Override
  public final Context getContext() {
    // Returns null until the first onAttach has run.
    return componentContext;
  }
}
