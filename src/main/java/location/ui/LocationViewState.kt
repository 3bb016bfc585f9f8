/*
 * Screen state for picking a city: full list, filtered list and filter text, all empty by default.
 */
package location.ui

import app.common.observers.ViewState
import com.welmetor.yogaclub.feature.main.profile.edit.data.network.response.City

data class LocationViewState(
    val data: List<City> = emptyList(),
    val filteredData: List<City> = emptyList(),
    val filterPredicate: String = ""
) : ViewState
