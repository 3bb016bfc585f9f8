package statistics

import androidx.paging.PagingSource
import androidx.paging.PagingState
import chart.ChartData
import ui.events2.UiEvent

/**
 * The chart's pages of one period kind from the server: the key is a moment (epoch seconds) inside the page's period,
 * the first page is the period of now and each next page the one before. The whole time is one page.
 */
class StatisticsDataSource(
    private val getDataFunction: suspend (String?, Long?) -> ChartData,
    private val source: UiEvent,
) : PagingSource<Long, ChartData>() {

    override suspend fun load(params: LoadParams<Long>): LoadResult<Long, ChartData> = try {
        val data = getDataFunction(period(), params.key)
        val before = if (source == UiEvent.PrimaryEvent) null else data.meta.start_date - 1L
        LoadResult.Page(listOf(data), prevKey = null, nextKey = before)
    } catch (e: Exception) {
        LoadResult.Error(e)
    }

    override fun getRefreshKey(state: PagingState<Long, ChartData>): Long? = null

    private fun period() = when (source) {
        UiEvent.PrimaryEvent -> "all"
        UiEvent.SecondaryEvent -> "year"
        UiEvent.TertiaryEvent -> "month"
        UiEvent.QuaternaryEvent -> "week"
    }
}
