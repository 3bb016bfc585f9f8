/*
 * Serves as the Hilt base for the lesson details fragment, injecting it on attach and supplying
 * its component, inflater and view model factory. The first attach creates a context wrapper, and
 * a null wrapper serves as the not-yet-injected flag. The component manager is created lazily
 * under a lock and then reused. getContext returns the wrapper, so views and lookups go through
 * the fragment-scoped context.
 */
package lessondetails2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.common.observers.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;


public abstract class LessonDetailsFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  public LessonDetailsFragment() {
    // Passes the layout to the base fragment, which inflates it as the fragment view.
    super(com.welmetor.yogaclub.R.layout.fragment_lesson_details);
  }

  @Override
  @CallSuper
  public final void onAttach(@NonNull final Activity activity) {
    super.onAttach(activity);
    final FragmentContextWrapper contextWrapper = this.contextWrapper;
    // Rejects a second attach to a different activity, since the wrapper and the injected objects
    // are tied to the first one.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Both attach overloads call this, and the null check makes sure injection happens only once
    // per instance.
    injectIfNecessary();
  }

  @CallSuper
  @Override
  public final void onAttach(@NonNull final Context context) {
    super.onAttach(context);
    injectIfNecessary();
  }

  public final void injectIfNecessary() {
    // Creating the wrapper before injecting means a repeated call skips the block, so fields are
    // injected at most once.
    if (contextWrapper == null) {
      contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      ((LessonDetailsInjector) generatedComponent()).inject((com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation.LessonDetailsFragment) this);
    }
  }

  @NonNull
  @Override
  @CallSuper
  public final LayoutInflater onGetLayoutInflater(@Nullable final Bundle savedInstanceState) {
    final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the inflater lets views inflated by this fragment resolve the fragment-level
    // component through their context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @NonNull
  @Override
  public final Object generatedComponent() {
    // Double-checked locking on a volatile field, so concurrent callers create one manager and
    // later calls skip the lock.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    final ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    // Falls back to the plain default factory when Hilt supplies none.
    if (factory != null) return factory;
    return super.getDefaultViewModelProviderFactory();
  }

  @Override
  @Nullable
  public final Context getContext() {
    // Returns null until the first attach has created the wrapper.
    return contextWrapper;
  }

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public FragmentContextWrapper contextWrapper;
}
