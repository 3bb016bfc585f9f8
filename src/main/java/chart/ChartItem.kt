/*
 * Holds one chart point, a date string paired with an integer total.
 */
package chart

data class ChartItem(
    val date: String,
    val total: Int,
)
