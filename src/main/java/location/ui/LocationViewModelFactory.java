/*
 * Creates a LocationViewModel from four stored providers, calling each once per get. The providers
 * supply a location use case plus get-cities, set-city and search-cities use cases. The field
 * names do not describe those types.
 */
package location.ui;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.welmetor.yogaclub.feature.main.profile.location.presentation.LocationViewModel;

import city.GetCitiesUseCase;
import city.SearchCitiesUseCase;
import city.SetCityUseCase;
import usecase.LocationUseCase;

public final class LocationViewModelFactory implements Factory<LocationViewModel> {
    public final Provider<LocationUseCase> useCaseProvider;
    public final Provider<GetCitiesUseCase> repositoryProvider;
    /**
     * Holds the SetCityUseCase provider; preferencesProvider below holds SearchCitiesUseCase.
     */
    public final Provider<SetCityUseCase> trackerProvider;
    public final Provider<SearchCitiesUseCase> preferencesProvider;

    public LocationViewModelFactory(
            Provider<LocationUseCase> useCaseProvider,
            Provider<GetCitiesUseCase> repositoryProvider,
            Provider<SetCityUseCase> trackerProvider,
            Provider<SearchCitiesUseCase> preferencesProvider
    ) {
        this.useCaseProvider = useCaseProvider;
        this.repositoryProvider = repositoryProvider;
        this.trackerProvider = trackerProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public final LocationViewModel get() {
        // Positional order is LocationUseCase, GetCitiesUseCase, SetCityUseCase,
        // SearchCitiesUseCase, and it must track the view model constructor.
        return new LocationViewModel(
                useCaseProvider.get(),
                repositoryProvider.get(),
                trackerProvider.get(),
                preferencesProvider.get()
        );
    }
}
