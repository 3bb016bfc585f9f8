package app.miveno.ui;

import androidx.lifecycle.ViewModel;

import com.welmetor.yogaclub.feature.main.miveno.list.presentation.MivenoViewModel;

import app.main.usecase.AsanaFlowUseCase;
import app.main.usecase.RefreshContentUserStory;
import app.category.usecase.CategoryLessonsUseCase;
import app.category.usecase.DelegatingUseCase;

import app.commonlist.viewmodel.Provider;

import factories.ViewModelCreator;

import repositories.AsanaRepository;

public final class MivenoViewModelFactory implements ViewModelCreator<MivenoViewModel> {
    public final Provider<AsanaRepository> asanaRepository;
    public final Provider<DelegatingUseCase> analyticsTracker;
    public final Provider<AsanaFlowUseCase> favoriteRepository;
    public final Provider<CategoryLessonsUseCase> progressRepository;
    public final Provider<RefreshContentUserStory> sessionProvider;

    public MivenoViewModelFactory(Provider<AsanaRepository> asanaRepositoryProvider, Provider<AsanaFlowUseCase> asanaFlowProvider, Provider<CategoryLessonsUseCase> categoryLessonsProvider, Provider<DelegatingUseCase> delegatingProvider, Provider<RefreshContentUserStory> refreshContentProvider) {
        this.asanaRepository = asanaRepositoryProvider;
        this.favoriteRepository = asanaFlowProvider;
        this.progressRepository = categoryLessonsProvider;
        this.analyticsTracker = delegatingProvider;
        this.sessionProvider = refreshContentProvider;
    }

    @Override // factories.ViewModelCreator
    public final ViewModel create() {
        return new MivenoViewModel(this.asanaRepository.get(), this.favoriteRepository.get(), this.progressRepository.get(), this.analyticsTracker.get(), this.sessionProvider.get());
    }
}
