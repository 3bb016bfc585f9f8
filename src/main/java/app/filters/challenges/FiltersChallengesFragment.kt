/*
 * Runs the challenge filter screen: a single-choice list of durations, a two-column checkable grid
 * of topics, apply and clear buttons and a search field. Taps on list items go straight to the
 * view model's filterStateDelegate, and button taps go to view model methods. The view model's
 * LiveData streams flow back into the adapters, the search hint and the button state. stateHolder
 * switches the lists and buttons between content, loading and empty according to
 * fetchContentState. It gets its views in onViewCreated and loses them in onDestroyView, so it
 * only touches views that exist.
 */
package app.filters.challenges

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import app.common.observers.BaseFragment
import app.common.observers.ViewModelHost
import kotlinx.coroutines.ensureActive
import app.ui.binding.FragmentFiltersBinding
import com.welmetor.yogaclub.R
import javax.inject.Inject
import list.spacing.SpacingItemDecoration
import loading.LoadingState
import loading.LoadingStateHolder
import loading.UiStateUtils
import ui.adapters.CheckableFilterAdapter
import ui.adapters.SingleChoiceFilterAdapter
import ui.events.Event
import utils.FragmentViewBindingProperty
import utils.setDebouncedClickListener
import utils.setVisible

class FiltersChallengesFragment : BaseFragment(), ViewModelHost {
    companion object {
        /**
         * Column count for the topics grid; the right and bottom spacing decoration is applied per
         * chip within these columns.
         */
        private const val TOPIC_COLUMNS = 2
    }

    @Inject
    lateinit var filtersVMFactory: FiltersViewModelFactory

    private val binding by FragmentViewBindingProperty(this, FragmentFiltersBinding::class)

    private val viewModel by viewModels<FiltersChallengesViewModel>()

    /**
     * Created with the fragment, so it outlives view recreation; it starts in LoadingState.STUB
     * until the first filters state arrives.
     */
    private val stateHolder = LoadingStateHolder(LoadingState.STUB)

    /**
     * Each handler is attached with a 500 ms interval, so a quick double tap does not, for
     * example, save filters twice.
     */
    override fun setupClickListeners() {
        with(binding) {
            btnApplyFilters.setDebouncedClickListener(viewModel::applyFilters, 500L)
            btnClearFilters.setDebouncedClickListener(viewModel::clearFilters, 500L)
            editSearch.setDebouncedClickListener(viewModel::onSearchClicked, 500L)
        }
    }

    /**
     * The base class handles the event first; only ScrollToTopEvent gets extra handling here,
     * which resets both lists to their first item.
     */
    override fun onEvent(event: Event) {
        super.onEvent(event)
        when (event) {
            is ScrollToTopEvent -> {
                with(binding) {
                    topicsFilterRecycler.scrollToPosition(0)
                    durationsFilterRecycler.scrollToPosition(0)
                }
            }

            else -> Unit
        }
    }

    /**
     * Created once per fragment instance and reused when the view is recreated. On a tap,
     * ensureActive throws CancellationException if viewModelScope is already cancelled, so a late
     * tap starts no selection work. Otherwise the delegate records the week choice in that scope,
     * and the list scrolls so the tapped item is in view.
     */
    private val durationsAdapter by lazy {
        SingleChoiceFilterAdapter { filterItemState, position ->
            viewModel.viewModelScope.coroutineContext.ensureActive()
            viewModel.filterStateDelegate.selectWeek(
                filterItemState, viewModel.viewModelScope
            )

            // Scroll to clicked selected filter item
            binding.durationsFilterRecycler.smoothScrollToPosition(position)
        }
    }
    /**
     * Works the same way as the durations adapter, but the selection goes to selectTopic and the
     * scroll happens in the topics grid.
     */
    private val topicsAdapter by lazy {
        CheckableFilterAdapter(true, true) { filterItemState, position ->
            viewModel.viewModelScope.coroutineContext.ensureActive()
            viewModel.filterStateDelegate.selectTopic(
                filterItemState, viewModel.viewModelScope
            )

            // Scroll to clicked selected filter item
            binding.topicsFilterRecycler.smoothScrollToPosition(position)
        }
    }

    /**
     * Views are detached before super so the holder keeps no references into the destroyed layout.
     */
    override fun onDestroyView() {
        stateHolder.views = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            setupToolbar()
            setupToolbar(
                toolbar = toolbar,
                isRootScreen = false
            )
            with(toolbar) {
                setNavigationOnClickListener {
                    onBackPressed()
                }
            }
            with(durationsFilterRecycler) {
                // Without an item animator, resubmitted lists change their selection without
                // change animations.
                itemAnimator = null
                adapter = durationsAdapter
            }
            with(topicsFilterRecycler) {
                itemAnimator = null
                // Dimension values come in pixels as floats and are truncated to Int for the
                // decoration.
                addItemDecoration(
                    SpacingItemDecoration(
                        rightSpacing = root.resources.getDimension(R.dimen.filter_chip_item_vertical_column_margin)
                            .toInt(),
                        bottomSpacing = root.resources.getDimension(R.dimen.filter_chip_item_vertical_margin)
                            .toInt()
                    )
                )
                layoutManager = GridLayoutManager(requireContext(), TOPIC_COLUMNS)
                adapter = topicsAdapter
            }

            // The content state covers both lists and both buttons, while the loading and empty
            // states only list the two recyclers.
            val statefulViews = listOf(topicsFilterRecycler, durationsFilterRecycler, btnApplyFilters, btnClearFilters)
            val recyclerViews = listOf(topicsFilterRecycler, durationsFilterRecycler)
            val states = UiStateUtils.create(
                contentViews = statefulViews,
                loadingViews = recyclerViews,
                emptyViews = listOf(topicsFilterRecycler, durationsFilterRecycler)
            )
            stateHolder.views = states
        }

        // Events such as ScrollToTopEvent reach onEvent from here.
        observeEvents(viewModel.events, ::onEvent)

        viewModel.hintLiveData.observe(
            viewLifecycleOwner
        ) {
            binding.editSearch.hint = it
        }
        viewModel.durationsLiveData.observe(
            viewLifecycleOwner
        ) {
            durationsAdapter.submitList(it)
        }
        viewModel.topicsLiveData.observe(
            viewLifecycleOwner
        ) {
            topicsAdapter.submitList(it)
        }
        // Each state update sets the loading state, the apply button's enabled flag and label, and
        // the clear button's visibility.
        viewModel.filtersLiveData.observe(
            viewLifecycleOwner
        ) { state ->

            stateHolder.update(state.fetchContentState)
            with(binding) {
                btnApplyFilters.isEnabled = state.filterButtonIsEnabled
                applyFiltersText.text = state.filterButtonText

                btnClearFilters.setVisible(
                    state.filterClearButtonIsEnabled
                )
            }
        }
    }

    /**
     * Toolbar navigation and system back both end in the view model's navigator.
     */
    override fun onBackPressed() {
        viewModel.navigateBack()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu is cleared without inflating anything, so this screen shows no option items.
        menu.clear()
    }
}
