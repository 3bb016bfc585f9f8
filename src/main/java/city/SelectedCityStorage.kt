package city

import com.welmetor.yogaclub.feature.main.profile.edit.data.network.response.City

/** The city picked on the location screen or found by the device's location, until the edited profile takes it. */
class SelectedCityStorage {
    @Volatile
    var city: City? = null
}
