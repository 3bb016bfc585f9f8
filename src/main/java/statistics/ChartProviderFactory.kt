/*
 * Builds a new StatisticsDataSource on each invoke, pairing the view model repository's
 * getChartData function with the stored UI event source.
 */
package statistics

import com.welmetor.yogaclub.feature.main.profile.statistics.presentation.StatisticsViewModel
import ui.events2.UiEvent

class ChartProviderFactory(
    val viewModel: StatisticsViewModel,
    val source: UiEvent
) : () -> StatisticsDataSource {

    override fun invoke(): StatisticsDataSource {
        return StatisticsDataSource(
            getDataFunction = viewModel.userRepository::getChartData,
            source = source
        )
    }
}
