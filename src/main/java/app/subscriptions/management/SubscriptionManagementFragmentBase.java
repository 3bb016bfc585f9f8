/*
 * Base for the subscription management fragment that wires it into Hilt. On attach it wraps the
 * context, builds the fragment's component lazily and injects once; getContext then returns that
 * same wrapper. Layout inflation and view model creation also go through Hilt's wrappers and
 * factory. Subclasses supply the screen logic through the initClickListeners and refreshData
 * hooks.
 */
package app.subscriptions.management;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.welmetor.yogaclub.R;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import hilt.FragmentContextWrapper;

import dagger.hilt.internal.Preconditions;
import app.common.observers.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import viewmodels.HiltViewModelUtils;

public abstract class SubscriptionManagementFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {

   /**
    * Volatile so the double-checked lock in generatedComponent never hands another thread a partly
    * built manager.
    */
   public volatile FragmentComponentManager componentImpl;
   public final Object componentLock;
   /**
    * Null until the first attach. It serves both as the "already injected" flag and as the context
    * that getContext returns.
    */
   public FragmentContextWrapper componentManager;

   public SubscriptionManagementFragmentBase() {
      super(R.layout.fragment_subscription_management);
      this.componentLock = new Object();
   }


   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      FragmentContextWrapper context = this.componentManager;
      // If the fragment was attached before, the new activity must be the one behind the existing
      // wrapper. Reattaching to a different activity fails here, because the injected objects
      // belong to the first one.
      Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      injectIfNeeded();
   }


   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      injectIfNeeded();
   }

   public final void injectIfNeeded() {
      // Fragment's onAttach(Context) calls onAttach(Activity) when the host is an activity, so
      // this method can run twice in one attach. The null check keeps injection to a single time.
      if (this.componentManager == null) {
         // Uses super.getContext() because the overridden getContext returns this field, which is
         // still null at this point.
         this.componentManager = new FragmentContextWrapper(super.getContext(), this);
         SubscriptionManagementInjector injector = (SubscriptionManagementInjector) generatedComponent();
         // Fails fast when this base is used by anything but the subscription management fragment.
         SubscriptionManagementFragment fragment = (SubscriptionManagementFragment) this;
         injector.inject();
      }
   }


   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Wraps the inflater's context so views inflated for this fragment resolve against the
      // fragment's component.
      return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the unlocked check serves the common case, and the second check
      // under componentLock ensures only one manager is created when threads race.
      if (this.componentImpl == null) {
         synchronized (this.componentLock) {
            if (this.componentImpl == null) {
               this.componentImpl = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentImpl.generatedComponent();
   }


   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Prefers Hilt's view model factory and falls back to the platform default when none is
      // returned.
      ViewModelProvider.Factory factory = HiltViewModelUtils.getHiltViewModelFactory(this);
      if (factory != null) {
         return factory;
      }
      return super.getDefaultViewModelProviderFactory();
   }


   @Override
   public Context getContext() {
      // Returns null before the first attach, because the field is only set in injectIfNeeded.
      return this.componentManager;
   }

   // The screen's clicks are set up with its view; the toolbar's back arrow calls refreshData.
   @Override
   public void setupClickListeners() {
      // Forwards to initClickListeners, which is empty here, so subclasses override that hook.
      initClickListeners();
   }

   public void initClickListeners() {
   }

   public void refreshData() {
   }
}
