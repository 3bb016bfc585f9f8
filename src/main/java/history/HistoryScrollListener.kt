package history

import androidx.recyclerview.widget.RecyclerView

class HistoryScrollListener(
    val fragment: HistoryFragment
) : RecyclerView.OnScrollListener() {
    /**
     * Runs only when the scroll state changes, not on every scrolled pixel.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // request the next page once the list can no longer scroll forward
        if (!recyclerView.canScrollVertically(1))
            fragment.viewModel.getHistory()
    }
}
