/*
 * Bundles a list of chart items with the chart's summary meta into one immutable value.
 */
package chart

data class ChartData(
    val items: List<ChartItem>,
    val meta: ChartMeta,
)
