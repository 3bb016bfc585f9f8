/*
 * Lays out fragment_statistics and connects the fragment to Hilt. On attach, the fragment wraps
 * its context once, builds its component lazily and injects. That wrapped context is what
 * getContext and the layout inflater hand out. The default ViewModel factory is taken from the
 * component. Subclasses supply refreshStatistics.
 */
package statistics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.common.observers.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseStatisticsFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  public BaseStatisticsFragment() {
    super(com.welmetor.yogaclub.R.layout.fragment_statistics);
  }

  @Override
  @CallSuper
  public final void onAttach(@NonNull final Activity activity) {
    super.onAttach(activity);
    final FragmentContextWrapper contextWrapper = this.contextWrapper;
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNecessary();
  }

  @CallSuper
  @Override
  public final void onAttach(@NonNull final Context context) {
    super.onAttach(context);
    injectIfNecessary();
  }

  /**
   * Runs only while contextWrapper is null, so the two attach overloads together inject once per
   * instance.
   */
  public final void injectIfNecessary() {
    if (contextWrapper == null) {
      // Assigned before injecting, so getContext already returns the wrapper while injection runs.
      contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      final StatisticsInjector injector = (StatisticsInjector) generatedComponent();
      final StatisticsFragment fragment = (StatisticsFragment) this;
      injector.inject();
    }
  }

  @NonNull
  @Override
  @CallSuper
  public final LayoutInflater onGetLayoutInflater(@Nullable final Bundle savedInstanceState) {
    final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @NonNull
  @Override
  public final Object generatedComponent() {
    // Double-checked creation: the volatile field and componentLock make one manager even when two
    // threads ask at once.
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
    // The component's factory wraps the fragment's own default; the fallback applies only if none
    // comes back.
    final ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    if (factory != null) return factory;
    return super.getDefaultViewModelProviderFactory();
  }

  @Override
  @Nullable
  public final Context getContext() {
    // Null until the first attach, because the wrapper is made there.
    return contextWrapper;
  }

  /** Statistics shown again from the server; the screen decides how. */
  public abstract void refreshStatistics();

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public FragmentContextWrapper contextWrapper;
}
