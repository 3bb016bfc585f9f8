package miveno.search;

import androidx.lifecycle.ViewModel;

import com.welmetor.yogaclub.feature.main.miveno.search.SearchAsanaViewModel;

import app.cache.MivenoRepositoryHolder;
import factory.ViewModelFactory;
import providers.Provider;
import resources.ResourceProvider;
import repository.AsanaRepository;

public final class SearchAsanaViewModelFactory implements ViewModelFactory<SearchAsanaViewModel> {
    public final Provider<AsanaRepository> asanaRepositoryProvider;
    public final Provider<MivenoRepositoryHolder> asanaCategoryProvider;
    public final Provider<ResourceProvider> asanaMapperProvider;

    public SearchAsanaViewModelFactory(Provider<AsanaRepository> asanaRepositoryProvider,
                                       Provider<MivenoRepositoryHolder> asanaCategoryProvider, Provider<ResourceProvider> asanaMapperProvider) {
        this.asanaRepositoryProvider = asanaRepositoryProvider;
        this.asanaCategoryProvider = asanaCategoryProvider;
        this.asanaMapperProvider = asanaMapperProvider;
    }

    @Override
    public final ViewModel create() {
        return new SearchAsanaViewModel(asanaRepositoryProvider.get(), this.asanaCategoryProvider.get(), this.asanaMapperProvider.get());
    }

}
