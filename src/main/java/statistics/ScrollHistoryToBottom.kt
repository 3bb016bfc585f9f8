/*
 * Waits 600 ms, then smoothly scrolls the statistics scroll view to the divider's bottom edge.
 */
package statistics

import app.ui.binding.FragmentStatisticsBinding
import kotlinx.coroutines.delay

suspend fun scrollHistoryToBottom(fragment: FragmentStatisticsBinding) {

    delay(600)

    fragment.scrollView.smoothScrollTo(0, fragment.statisticsDivider.bottom)
}
