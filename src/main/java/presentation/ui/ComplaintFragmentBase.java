/*
 * Base for the complaint form fragment that wires it into Hilt. On attach it creates a context
 * wrapper and injects once through a lazily built component. getContext and layout inflation then
 * use that fragment-bound context, and view models come from Hilt's fragment factory wrapped
 * around the default one.
 */
package presentation.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.welmetor.yogaclub.R;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import app.common.observers.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ComplaintFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {

   public volatile FragmentComponentManager componentImpl;
   public final Object componentLock;
   /**
    * Null until the first attach; it marks that injection has happened and is the context
    * getContext returns.
    */
   public ContextWrapper componentManager;

   public ComplaintFragmentBase() {
      super(R.layout.fragment_complaint);
      this.componentLock = new Object();
   }


   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper context = this.componentManager;
      // A repeat attach must come from the same activity the wrapper already belongs to, otherwise
      // this check throws.
      Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      injectIfNeeded();
   }


   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      injectIfNeeded();
   }

   public final void injectIfNeeded() {
      // onAttach(Context) reaches onAttach(Activity) through super, so this can run twice in one
      // attach; the null check makes injection happen once.
      if (this.componentManager == null) {
         // Uses super.getContext() because the overridden getContext returns this still-null
         // field.
         this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         ComplaintComponentEntryPoint entryPoint = (ComplaintComponentEntryPoint) generatedComponent();
         // Fails fast when this base is used by anything but the complaint fragment.
         ComplaintFragment fragment = (ComplaintFragment) this;
         entryPoint.inject();
      }
   }


   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking on componentLock, so concurrent callers share a single component
      // manager.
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
      // Hilt wraps the platform default factory passed in here; the default is used directly only
      // if this returns null.
      ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      if (factory != null) {
         return factory;
      }
      return super.getDefaultViewModelProviderFactory();
   }


   @Override
   public Context getContext() {
      // Null before the first attach, since only injectIfNeeded sets the field.
      return this.componentManager;
   }
}
