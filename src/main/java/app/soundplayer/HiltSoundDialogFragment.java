/*
 * Dialog fragment base that sets up Hilt dependency injection for the sounds dialog layout. On the
 * first attach, initComponentManager wraps the base context, lazily builds the fragment component
 * and calls inject through SoundDialogInjector; later attaches reuse the stored wrapper.
 * getContext and the layout inflater both hand out wrapped contexts, and the view model factory
 * prefers the one Hilt supplies.
 */
package app.soundplayer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import app.common.observers.BaseDialogFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltSoundDialogFragment extends BaseDialogFragment
    implements GeneratedComponentManager<Object> {
  public FragmentContextWrapper componentManager;

  public volatile FragmentComponentManager generatedComponent;

  public final Object lock = new Object();

  public HiltSoundDialogFragment() {
    super(com.welmetor.yogaclub.R.layout.dialog_fragment_sounds);
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field plus the lock ensure one FragmentComponentManager
    // is built even if threads race here.
    if (generatedComponent == null) {
      synchronized (lock) {
        if (generatedComponent == null) {
          generatedComponent = new FragmentComponentManager(this);
        }
      }
    }
    return generatedComponent.generatedComponent();
  }

  public final void initComponentManager() {
    // Runs its body once per instance, since componentManager stays set after the first attach.
    if (componentManager == null) {
      componentManager =
          (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      SoundDialogInjector injector = (SoundDialogInjector) generatedComponent();
      // The cast checks that this instance is the injected fragment type.
      SoundSettingsDialog fragment = (SoundSettingsDialog) this;
      injector.inject();
    }
  }

  @CallSuper
  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initComponentManager();
  }

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper contextWrapper = componentManager;
    // A stored wrapper must belong to the same activity; attaching this instance to a different
    // activity fails the state check.
    Preconditions.checkState(contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initComponentManager();
  }

  @CallSuper
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's context so views inflated by this fragment see the fragment-scoped
    // context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    // Null until initComponentManager has run during onAttach.
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory creationContextHolderFactory =
        DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    // Falls back to the superclass factory when Hilt returns none.
    if (creationContextHolderFactory != null) {
      return creationContextHolderFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}
