package statistics

import androidx.recyclerview.widget.DiffUtil
import chart.ChartData

object HistoryDiffCallback : DiffUtil.ItemCallback<ChartData>() {

    override fun a(oldItem: ChartData, newItem: ChartData): Boolean = (oldItem.meta.id == newItem.meta.id)
            || (oldItem.items == newItem.items)

    override fun b(oldItem: ChartData, newItem: ChartData): Boolean =
        oldItem.meta.id == newItem.meta.id
}
