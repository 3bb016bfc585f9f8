/*
 * Builds a SearchAsanaViewModel on demand from three providers: the search navigator, the Miveno
 * repository holder and the resource provider.
 */
package miveno.search;

import androidx.lifecycle.ViewModel;

import com.welmetor.yogaclub.feature.main.miveno.search.SearchAsanaViewModel;

import app.cache.MivenoRepositoryHolder;
import dagger.internal.Factory;
import javax.inject.Provider;
import navigation.SearchNavigator;
import resources.ResourceProvider;

public final class SearchAsanaViewModelFactory implements Factory<SearchAsanaViewModel> {
    public final Provider<SearchNavigator> asanaRepositoryProvider;
    public final Provider<MivenoRepositoryHolder> asanaCategoryProvider;
    public final Provider<ResourceProvider> asanaMapperProvider;

    public SearchAsanaViewModelFactory(Provider<SearchNavigator> asanaRepositoryProvider,
                                       Provider<MivenoRepositoryHolder> asanaCategoryProvider, Provider<ResourceProvider> asanaMapperProvider) {
        this.asanaRepositoryProvider = asanaRepositoryProvider;
        this.asanaCategoryProvider = asanaCategoryProvider;
        this.asanaMapperProvider = asanaMapperProvider;
    }

    @Override
    public final SearchAsanaViewModel get() {
        // Every call pulls a current value from each provider and returns a new view model,
        // passing navigator, holder and resource provider in the order the fields are declared.
        return new SearchAsanaViewModel(asanaRepositoryProvider.get(), this.asanaCategoryProvider.get(), this.asanaMapperProvider.get());
    }

}
