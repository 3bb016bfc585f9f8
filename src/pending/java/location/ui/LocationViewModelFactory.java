package location.ui;

import androidx.lifecycle.ViewModel;

import com.welmetor.yogaclub.feature.main.profile.location.presentation.LocationViewModel;

import city.GetCitiesUseCase;
import city.SearchCitiesUseCase;
import city.SetCityUseCase;
import usecase.LocationUseCase;

public final class LocationViewModelFactory implements d1.b_2<LocationViewModel> {
    public final fp.a_2<LocationUseCase> useCaseProvider;
    public final fp.a_2<GetCitiesUseCase> repositoryProvider;
    public final fp.a_2<SetCityUseCase> trackerProvider;
    public final fp.a_2<SearchCitiesUseCase> preferencesProvider;

    public LocationViewModelFactory(
            fp.a_2<LocationUseCase> useCaseProvider,
            fp.a_2<GetCitiesUseCase> repositoryProvider,
            fp.a_2<SetCityUseCase> trackerProvider,
            fp.a_2<SearchCitiesUseCase> preferencesProvider
    ) {
        this.useCaseProvider = useCaseProvider;
        this.repositoryProvider = repositoryProvider;
        this.trackerProvider = trackerProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public final ViewModel a() {
        return new LocationViewModel(
                useCaseProvider.get(),
                repositoryProvider.get(),
                trackerProvider.get(),
                preferencesProvider.get()
        );
    }
}
