/*
 * Dagger factory for ComplaintViewModel. Each get builds a new view model from three providers:
 * the navigator, the analytics-creation use case and the send-complaint use case.
 */
package presentation.ui;

import androidx.lifecycle.ViewModel;

import com.welmetor.yogaclub.feature.main.complaint.form.unregistered.presentation.ComplaintViewModel;

import complaint.CreateAnalyticsUseCase;
import complaint.SendComplaintUseCase;
import navigation.ComplaintNavigator;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ComplaintViewModelFactory implements Factory<ComplaintViewModel> {
   public final Provider<SendComplaintUseCase> analyticsProvider;

   public final Provider<CreateAnalyticsUseCase> submitUseCaseProvider;

   public final Provider<ComplaintNavigator> complaintRepositoryProvider;

   /**
    * Parameter order here is the one callers must follow; it differs from the field declaration
    * order.
    */
   public ComplaintViewModelFactory(Provider<ComplaintNavigator> complaintRepositoryProvider, Provider<CreateAnalyticsUseCase> submitUseCaseProvider, Provider<SendComplaintUseCase> analyticsProvider) {
      this.complaintRepositoryProvider = complaintRepositoryProvider;
      this.submitUseCaseProvider = submitUseCaseProvider;
      this.analyticsProvider = analyticsProvider;
   }

   @Override
   public ComplaintViewModel get() {
      // Arguments follow the provider types (ComplaintNavigator, CreateAnalyticsUseCase,
      // SendComplaintUseCase), not the field names, which do not match what they hold.
      return new ComplaintViewModel(this.complaintRepositoryProvider.get(), this.submitUseCaseProvider.get(), this.analyticsProvider.get());
   }
}
