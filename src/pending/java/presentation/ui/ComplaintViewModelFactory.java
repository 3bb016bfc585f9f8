package presentation.ui;

import androidx.lifecycle.ViewModel;

import com.welmetor.yogaclub.feature.main.complaint.form.unregistered.presentation.ComplaintViewModel;

import complaint.CreateAnalyticsUseCase;
import complaint.SendComplaintUseCase;
import core.ComplaintRepository;
import inject.Provider;
import vmfactory.Factory;

public final class ComplaintViewModelFactory implements Factory<ComplaintViewModel> {
   public final Provider<SendComplaintUseCase> analyticsProvider;

   public final Provider<CreateAnalyticsUseCase> submitUseCaseProvider;

   public final Provider<ComplaintRepository> complaintRepositoryProvider;

   public ComplaintViewModelFactory(Provider<ComplaintRepository> complaintRepositoryProvider, Provider<CreateAnalyticsUseCase> submitUseCaseProvider, Provider<SendComplaintUseCase> analyticsProvider) {
      this.complaintRepositoryProvider = complaintRepositoryProvider;
      this.submitUseCaseProvider = submitUseCaseProvider;
      this.analyticsProvider = analyticsProvider;
   }

   @Override
   public ViewModel create() {
      return new ComplaintViewModel(this.complaintRepositoryProvider.get(), this.submitUseCaseProvider.get(), this.analyticsProvider.get());
   }
}
