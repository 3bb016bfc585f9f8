/*
 * Holds a chart's summary numbers: average duration, start and end bounds, lesson count and
 * seconds total.
 */
package chart

data class ChartMeta(
    val avg_duration: Int,
    val end_date: Int,
    val start_date: Int,
    val total_lessons: Int,
    val total_seconds: Int,
)
