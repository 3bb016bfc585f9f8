/*
 * Tells DiffUtil that two ChartData values are the same item when their start dates match or their
 * item lists are equal. Contents count as unchanged when the start dates match.
 */
package statistics

import androidx.recyclerview.widget.DiffUtil
import chart.ChartData

object HistoryDiffCallback : DiffUtil.ItemCallback<ChartData>() {

    override fun areItemsTheSame(oldItem: ChartData, newItem: ChartData): Boolean = (oldItem.meta.start_date == newItem.meta.start_date)
            || (oldItem.items == newItem.items)

    override fun areContentsTheSame(oldItem: ChartData, newItem: ChartData): Boolean =
        oldItem.meta.start_date == newItem.meta.start_date
}
