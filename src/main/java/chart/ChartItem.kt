package chart

internal data class ChartItem(
    val date: String,
    val total: Int,
)
