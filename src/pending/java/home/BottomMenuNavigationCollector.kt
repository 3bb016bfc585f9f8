/*
 * Mirrors the stored bottom menu index into the home state. collect subscribes to the preferences
 * flow and suspends for as long as that flow emits, and each emitted index replaces
 * bottomMenuNavigationId.
 */
package home

import com.welmetor.yogaclub.feature.main.home.presentation.HomeViewModel
import kotlinx.coroutines.flow.FlowCollector

class BottomMenuNavigationCollector(private val model: HomeViewModel) {

    suspend fun collect() {
        with(model) {
            val bottomMenuIndexCollector = BottomMenuIndexCollector(this)
            appPreferencesStorage
                .observeBottomMenuIndex()
                .collect(bottomMenuIndexCollector)
        }
    }

    class BottomMenuIndexCollector(private val model: HomeViewModel) : FlowCollector<Int> {

        override suspend fun emit(value: Int) {
            // copy keeps every other state field as it is.
            model.setState(
                model.state.copy(
                    bottomMenuNavigationId = value
                )
            )
        }
    }

}
