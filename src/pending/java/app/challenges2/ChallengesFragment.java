package app.challenges2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.common.observers.BaseFragment;
import app.component.ComponentManager;
import app.component.FragmentContextWrapper;
import app.coroutines.internal.Preconditions;
import app.hilt.HiltViewModelUtils;
import support.provider.Supplier;

import com.welmetor.yogaclub.feature.main.challenges.list.presentation.ChallengesScreenFragment;

public abstract class ChallengesFragment extends BaseFragment implements Supplier {
  public ChallengesFragment() {
    super(com.welmetor.yogaclub.R.layout.fragment_challenges);
  }

  @Override
  @CallSuper
  public final void onAttach(@NonNull final Activity activity) {
    super.onAttach(activity);
    final FragmentContextWrapper contextWrapper = this.contextWrapper;
    Preconditions.checkState(contextWrapper == null || ComponentManager.getActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNecessary();
  }

  @CallSuper
  @Override
  public final void onAttach(@NonNull final Context context) {
    super.onAttach(context);
    injectIfNecessary();
  }

  private void injectIfNecessary() {
    if (contextWrapper == null) {
      contextWrapper = new FragmentContextWrapper(super.getContext(), this);
      final ChallengesInjector injector = (ChallengesInjector) generatedComponent();
      final ChallengesScreenFragment fragment = (ChallengesScreenFragment) this;
      injector.inject();
    }
  }

  @NonNull
  @Override
  @CallSuper
  public final LayoutInflater onGetLayoutInflater(@Nullable final Bundle savedInstanceState) {
    final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
  }

  @NonNull
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    final ViewModelProvider.Factory factory = HiltViewModelUtils.getHiltFactory(this);
    if (factory != null) return factory;
    return super.getDefaultViewModelProviderFactory();
  }

  @Override
  @Nullable
  public final Context getContext() {
    return contextWrapper;
  }

  public volatile ComponentManager componentManager;

  public final Object componentLock = new Object();

  public FragmentContextWrapper contextWrapper;
}
