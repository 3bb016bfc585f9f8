package city

import com.welmetor.yogaclub.feature.main.profile.edit.data.network.response.City
import network2.ProfileApi
import usecase.UseCase

/** All the cities the server knows. */
class GetCitiesUseCase(private val profileApi: ProfileApi) : UseCase<Unit, List<City>>() {
    override suspend fun executeOnBackground(params: Unit): List<City> = profileApi.getCities()
}

/** The cities whose name matches a phrase. */
class SearchCitiesUseCase(private val profileApi: ProfileApi) : UseCase<SearchCitiesUseCase.Params, List<City>>() {
    class Params(val phrase: String)

    override suspend fun executeOnBackground(params: Params): List<City> = profileApi.searchCities(params.phrase)
}

/** Picks a city for the edited profile (null forgets the pick). */
class SetCityUseCase(private val storage: SelectedCityStorage) : UseCase<SetCityUseCase.Params, Unit>() {
    class Params(val city: City?)

    override suspend fun executeOnBackground(params: Params) {
        storage.city = params.city
    }
}
