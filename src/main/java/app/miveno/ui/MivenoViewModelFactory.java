/*
 * Dagger factory that builds a new MivenoViewModel from five providers on each get() call.
 */
package app.miveno.ui;

import com.welmetor.yogaclub.feature.main.miveno.list.presentation.MivenoViewModel;

import app.main.usecase.AsanaFlowUseCase;
import app.main.usecase.RefreshContentUserStory;
import app.category.usecase.CategoryLessonsUseCase;
import app.category.usecase.DelegatingUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

import navigation.Navigator;

public final class MivenoViewModelFactory implements Factory<MivenoViewModel> {
    /**
     * Each field holds the provider of its declared type, whatever its name says. For example,
     * asanaRepository supplies the Navigator.
     */
    public final Provider<Navigator> asanaRepository;
    public final Provider<DelegatingUseCase> analyticsTracker;
    public final Provider<AsanaFlowUseCase> favoriteRepository;
    public final Provider<CategoryLessonsUseCase> progressRepository;
    public final Provider<RefreshContentUserStory> sessionProvider;

    /**
     * Each provider is stored under the field of matching type. The parameter order differs from
     * the field declaration order but matches the order in which get() passes the values on.
     */
    public MivenoViewModelFactory(Provider<Navigator> asanaRepositoryProvider, Provider<AsanaFlowUseCase> asanaFlowProvider, Provider<CategoryLessonsUseCase> categoryLessonsProvider, Provider<DelegatingUseCase> delegatingProvider, Provider<RefreshContentUserStory> refreshContentProvider) {
        this.asanaRepository = asanaRepositoryProvider;
        this.favoriteRepository = asanaFlowProvider;
        this.progressRepository = categoryLessonsProvider;
        this.analyticsTracker = delegatingProvider;
        this.sessionProvider = refreshContentProvider;
    }

    @Override // dagger.internal.Factory
    public final MivenoViewModel get() {
        // Every call asks each provider again, so the providers' own scoping decides whether
        // dependencies are shared between view models.
        return new MivenoViewModel(this.asanaRepository.get(), this.favoriteRepository.get(), this.progressRepository.get(), this.analyticsTracker.get(), this.sessionProvider.get());
    }
}
