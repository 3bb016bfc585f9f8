/*
 * Hosts the history screen. When the view is created it attaches a lazily built HistoryAdapter,
 * subscribes to the view model's events, resets paging to page 1 and requests the first page.
 * Loaded data arrives as events rather than as state: AddItemsEvent appends a batch, and
 * RestartHistoryEvent replaces the whole list. Row clicks and back navigation are forwarded to
 * HistoryViewModel.
 */
package history

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import ui.events.Event
import app.ui.binding.FragmentHistoryBinding
import com.welmetor.yogaclub.feature.main.profile.history.presentation.HistoryViewModel
import com.welmetor.yogaclub.feature.main.profile.main.data.network.response.HistoryItem
import utils.FragmentViewBindingProperty

class HistoryFragment : BaseHistoryFragment() {

    private val binding by FragmentViewBindingProperty(this, FragmentHistoryBinding::class)


    val viewModel by viewModels<HistoryViewModel>()

    private fun addItems(items: List<HistoryItem>) {
        // Nothing is added for an empty batch, or for one whose items are all already present by
        // equals; a batch that only partly overlaps is appended whole.
        if (items.isNotEmpty() && !adapter.items.containsAll(items)) {
            adapter.items += items
            adapter.notifyDataSetChanged()
        }
    }

    override fun onEvent(event: Event) {
        super.onEvent(event)
        when (event) {
            is AddItemsEvent -> {
                addItems(event.items)
            }
            is RestartHistoryEvent -> {
                // Replaces the list in two steps: it clears the list and notifies, then appends
                // the new items and notifies again.
                adapter.apply {
                    items.clear()
                    notifyDataSetChanged()
                }

                adapter.items += event.items
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The adapter is built on first use in onViewCreated, so the view model is read only after the
     * fragment is attached; the view model's method references become the row callbacks.
     */
    private val adapter: HistoryAdapter by lazy {
        HistoryAdapter(
            viewModel::onClickHistoryItem,
            viewModel::onClickHistoryChallengeItem,
            viewModel.resourceProvider
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // recycler
        binding.historyList.adapter = adapter
        setupList()

        observeEvents(viewModel.events, ::onEvent)

        // toolbar
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // reset paging and load the first page of history
        binding.progressBar.isVisible = true
        viewModel.apply {
            // The state is reset before getHistory so that the request starts from page 1 with an
            // empty history.
            setState(currentState.copy(history = ArrayList(), historyPage = 1))
            getHistory()
        }

        addItems(emptyList())

        binding.progressBar.isVisible = false
    }


    private fun setupList() {
        binding.historyList.addOnScrollListener(HistoryScrollListener(this))
    }

    override fun onBackPressed() {
        viewModel.goBack()
    }

    companion object
}
