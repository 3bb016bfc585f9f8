package app.soundplayer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import app.common.observers.BaseDialogFragment;
import app.coroutines.internal.Preconditions;

import managers.ComponentManager;
import managers.FragmentContextWrapper;

import support.provider.Supplier;

import viewmodels.HiltViewModelUtils;

public abstract class HiltSoundDialogFragment extends BaseDialogFragment
    implements Supplier {
  public FragmentContextWrapper componentManager;

  public volatile ComponentManager generatedComponent;

  public final Object lock = new Object();

  public HiltSoundDialogFragment() {
    super(com.welmetor.yogaclub.R.layout.dialog_fragment_sounds);
  }

  @Override
  public final Object get() {
    if (generatedComponent == null) {
      synchronized (lock) {
        if (generatedComponent == null) {
          generatedComponent = new ComponentManager(this);
        }
      }
    }
    return generatedComponent.generatedComponent();
  }

  public final void initComponentManager() {
    if (componentManager == null) {
      componentManager =
          new FragmentContextWrapper(super.o(), this);
      SoundDialogInjector injector = (SoundDialogInjector) get();
      // The cast checks that this instance is the injected fragment type.
      SoundsDialogFragment fragment = (SoundsDialogFragment) this;
      injector.inject();
    }
  }

  @CallSuper
  @Override
  public final void O(@NonNull Context context) {
    super.O(context);
    initComponentManager();
  }

  @Override
  public final void N(@NonNull Activity activity) {
    Y = true;
    FragmentContextWrapper contextWrapper = componentManager;
    Preconditions.checkState(contextWrapper == null
            || ComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initComponentManager();
  }

  @CallSuper
  @Override
  public final LayoutInflater V(Bundle savedInstanceState) {
    LayoutInflater inflater = super.V(savedInstanceState);
    return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
  }

  @Override
  public final Context o() {
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory p() {
    ViewModelProvider.Factory creationContextHolderFactory =
        HiltViewModelUtils.getFactory(this);
    if (creationContextHolderFactory != null) {
      return creationContextHolderFactory;
    }
    return super.p();
  }
}
