/*
 * Dagger factory for SubscriptionManagementViewModel. It keeps one provider per constructor
 * dependency, and each get pulls current values from all six to build a new view model. The field
 * names do not describe what they supply, so follow their types when wiring or reordering.
 */
package app.subscriptions.management;

import app.domain.GetUserUseCase;

import androidx.lifecycle.ViewModel;

import com.welmetor.yogaclub.feature.main.profile.subscriptionmanagement.SubscriptionManagementViewModel;

import com.welmetor.yogaclub.feature.soundplayer.PlayerDelegate;

import dagger.internal.Factory;
import feature.subscription.usecase.DeliveryInfoUseCase;
import feature.subscription.usecase.UserSubscribeInfoUseCase;
import javax.inject.Provider;
import resources.ResourceProvider;
import navigation.ProfileNavigator;

public final class SubscriptionManagementViewModelFactory implements Factory<SubscriptionManagementViewModel> {
   public final Provider<UserSubscribeInfoUseCase> billingProvider;

   public final Provider<DeliveryInfoUseCase> subscriptionProvider;

   public final Provider<ProfileNavigator> managementUseCaseProvider;

   public final Provider<GetUserUseCase> profileProvider;

   public final Provider<ResourceProvider> paymentProvider;

   public final Provider<PlayerDelegate> soundPlayerProvider;

   /**
    * Callers must pass the parameters in this order, which differs from the field declaration
    * order above.
    */
   public SubscriptionManagementViewModelFactory(Provider<ProfileNavigator> managementUseCaseProvider, Provider<GetUserUseCase> profileProvider, Provider<UserSubscribeInfoUseCase> billingProvider, Provider<DeliveryInfoUseCase> subscriptionProvider, Provider<ResourceProvider> paymentProvider, Provider<PlayerDelegate> soundPlayerProvider) {
      this.managementUseCaseProvider = managementUseCaseProvider;
      this.profileProvider = profileProvider;
      this.billingProvider = billingProvider;
      this.subscriptionProvider = subscriptionProvider;
      this.paymentProvider = paymentProvider;
      this.soundPlayerProvider = soundPlayerProvider;
   }

   @Override
   public SubscriptionManagementViewModel get() {
      // Argument order is ProfileNavigator, GetUserUseCase, UserSubscribeInfoUseCase,
      // DeliveryInfoUseCase, ResourceProvider, PlayerDelegate, which matches this factory's
      // constructor parameters.
      return new SubscriptionManagementViewModel(this.managementUseCaseProvider.get(), this.profileProvider.get(), this.billingProvider.get(), this.subscriptionProvider.get(), this.paymentProvider.get(), this.soundPlayerProvider.get());
   }
}
