package usecase

import app.model.City
import city.SelectedCityStorage
import network2.ProfileApi

/** The city picked for the edited profile, if any. */
class GetCurrentCityUseCase(private val storage: SelectedCityStorage) : UseCase<Unit, City?>() {
    override suspend fun executeOnBackground(params: Unit): City? = storage.city?.let { City(it.id, it.name) }
}

/** Picks the city at a place (the device's location) for the edited profile. */
class SetCityByLatLngUseCase(
    private val profileApi: ProfileApi,
    private val storage: SelectedCityStorage,
) : UseCase<SetCityByLatLngUseCase.LatLngParams, Unit>() {
    class LatLngParams(val latitude: Double, val longitude: Double)

    override suspend fun executeOnBackground(params: LatLngParams) {
        storage.city = profileApi.getCityByLatLng(params.latitude, params.longitude).city
    }
}
