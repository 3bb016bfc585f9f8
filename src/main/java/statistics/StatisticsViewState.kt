package statistics

import chart.StatisticsHistoryData
import app.common.observers.ViewState
import app.model.EmptyEntity
import app.model.Entity

/**
 * The state of [StatisticsViewModel].
 */
data class StatisticsViewState(
    val user: Entity = EmptyEntity(),
    val statisticsHistoryData: List<StatisticsHistoryData> = emptyList()
) : ViewState
