package statistics

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CustomChartItemBinding
import chart.ChartData
import ui.events2.UiEvent

/** The chart pager's pages: one chart of [period] per page; a touch on a chart is handed to [onChartTouch]. */
class StatisticsChartAdapter(
    private val period: UiEvent,
    private val onChartTouch: (Boolean) -> Unit,
) : PagingDataAdapter<ChartData, StatisticsChartAdapter.ChartViewHolder>(HistoryDiffCallback) {

    class ChartViewHolder(val binding: CustomChartItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ChartViewHolder(CustomChartItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ChartViewHolder, position: Int) {
        val data = getItem(position) ?: return
        with(holder.binding.chart) {
            period = this@StatisticsChartAdapter.period
            entries = data.items
            // The scale in minutes, at least half an hour
            maxValue = maxOf(data.items.maxOfOrNull { it.total / 60 } ?: 0, 30)
            setOnTouchListener(onChartTouch)
            invalidate()
        }
    }
}
