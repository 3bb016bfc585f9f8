/*
 * Shows a filter screen for one lesson type: a grid of checkable topic items, a single-choice list
 * of durations, and apply, clear and search controls. The view model comes from an injected
 * factory whose lessonType is set from the "lesson_type" argument just before creation. Item taps
 * cancel the view model's running coroutines and hand the item to its filterStateDelegate.
 * LiveData observers push item lists, the search hint and button state back into the views. The
 * loading holder gets its views in onViewCreated and loses them in onDestroyView, and
 * ScrollFilterPosition events jump both lists to given positions.
 */
package filters.presentation

import ui.adapters.CheckableFilterAdapter
import ui.adapters.SingleChoiceFilterAdapter
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import app.common.observers.ViewModelHost
import com.welmetor.yogaclub.R
import app.ui.binding.FragmentFiltersBinding
import list.spacing.SpacingItemDecoration
import ui.events.Event
import javax.inject.Inject
import kotlinx.coroutines.cancelChildren
import app.lessons.model.LessonType
import loading.LoadingState
import loading.LoadingStateHolder
import loading.UiStateUtils
import utils.FragmentViewBindingProperty
import utils.setDebouncedClickListener
import utils.setVisible

class FiltersFragment : FiltersBaseFragment(), ViewModelHost {
    /**
     * The toolbar's navigation icon also calls this, so both back paths go through
     * viewModel.goBack.
     */
    override fun onBackPressed() = viewModel.goBack()

    companion object {
        // Column count of the topics grid; with 2, topic items at positions 0 and 1 share the
        // first row.
        private const val TOPIC_COLUMNS = 2
    }

    @Inject
    lateinit var filtersVMFactory: FiltersViewModelFactory

    val binding by FragmentViewBindingProperty(this, FragmentFiltersBinding::class)
    /**
     * Resolved lazily on first access, when the factory producer runs, so lessonType is written
     * into the shared factory right before create is called. The argument is read as the enum's
     * ordinal: a missing key gives 0, the first LessonType, and an out-of-range value throws.
     */
    val viewModel: FiltersViewModel by viewModels {
        filtersVMFactory.apply {
            this.lessonType =
                LessonType.values()[requireArguments().getInt("lesson_type")]
        }
    }

    /**
     * Starts as LoadingState.STUB with no views attached.
     */
    val loadingIndicator = LoadingStateHolder(
        LoadingState.STUB
    )

    val durationsAdapter: SingleChoiceFilterAdapter by lazy {
        // cancelChildren cancels every child job of viewModelScope, so any coroutine the view
        // model launched there stops, not only filter work, before the selection starts new work
        // in that same scope.
        SingleChoiceFilterAdapter { item, position ->
            val viewModel = viewModel
            // Stop pending filter work before applying the new selection
            viewModel.viewModelScope.coroutineContext.cancelChildren()
            viewModel.filterStateDelegate.selectTopic(
                item,
                viewModel.viewModelScope
            )
            // Smooth scroll brings the tapped item into view, while a ScrollFilterPosition event
            // jumps without animation.
            binding.durationsFilterRecycler.smoothScrollToPosition(position)
        }
    }

    val topicsAdapter: CheckableFilterAdapter by lazy {
        // Same cancel-then-select flow as the durations adapter, here through selectLesson and the
        // topics recycler.
        CheckableFilterAdapter(true, true) { item, position ->
            val viewModel = viewModel
            // Stop pending filter work before applying the new selection
            viewModel.viewModelScope.coroutineContext.cancelChildren()
            viewModel.filterStateDelegate.selectLesson(
                item,
                viewModel.viewModelScope
            )
            binding.topicsFilterRecycler.smoothScrollToPosition(position)
        }
    }

    override fun setupClickListeners() {
        val binding = binding
        // All three controls use the same debounced listener with 500L, so changing the interval
        // means changing each call.
        binding.btnApplyFilters.setDebouncedClickListener(viewModel::applyFilters, 500L)
        binding.btnClearFilters.setDebouncedClickListener(viewModel::clearFilters, 500L)
        binding.editSearch.setDebouncedClickListener(viewModel::onSearchClicked, 500L)
    }

    override fun onEvent(event: Event) {
        // Base handling runs first; only ScrollFilterPosition is handled here.
        super.onEvent(event)

        if (event is ScrollFilterPosition) {
            binding.topicsFilterRecycler.scrollToPosition(event.topicsPosition)
            binding.durationsFilterRecycler.scrollToPosition(event.durationsPosition)
        }
    }

    override fun onDestroyView() {
        // The fragment outlives its view, so the holder's view references are dropped before the
        // views go away; onViewCreated sets them again.
        loadingIndicator.views = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding

        // Paired with onCreateOptionsMenu, which clears the menu so the toolbar shows no option
        // items.
        setHasOptionsMenu(true)

        (requireActivity() as AppCompatActivity).also {
            // The fragment's toolbar becomes the activity's action bar; this needs an
            // AppCompatActivity host, otherwise the cast throws.
            it.setSupportActionBar(this.binding.toolbar)
            val actionBar = it.supportActionBar
            actionBar?.show()
        }

        this.binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        binding.durationsFilterRecycler.also {
            // Item animations are off for both lists, so submitted lists update without change
            // animations.
            it.setItemAnimator(null)
            it.setAdapter(durationsAdapter)
        }

        binding.topicsFilterRecycler.also {
            it.setItemAnimator(null)

            // getDimension returns pixels as a float and toInt truncates, e.g. 12.75 becomes 12.
            val topicColumnSpace = binding.root.resources.getDimension(R.dimen.filter_chip_item_vertical_column_margin).toInt()
            val topicVerticalSpace = binding.root.resources.getDimension(R.dimen.filter_chip_item_vertical_margin).toInt()
            it.addItemDecoration(SpacingItemDecoration(topicColumnSpace, topicVerticalSpace))

            it.setLayoutManager(GridLayoutManager(requireContext(), TOPIC_COLUMNS))
            it.setAdapter(topicsAdapter)
        }

        val stateBinding = this.binding
        // All four controls go in the first list and only the two recyclers in the other two; the
        // holder works on these views whenever update receives a state.
        loadingIndicator.views = UiStateUtils.create(
            listOf(
                stateBinding.topicsFilterRecycler,
                stateBinding.durationsFilterRecycler,
                stateBinding.btnApplyFilters,
                stateBinding.btnClearFilters
            ),
            listOf(stateBinding.topicsFilterRecycler, stateBinding.durationsFilterRecycler),
            listOf(stateBinding.topicsFilterRecycler, stateBinding.durationsFilterRecycler)
        )

        // Every observer below is bound to viewLifecycleOwner, so it stops at onDestroyView and is
        // added again with the next view.
        observeEvents(viewModel.events, ::onEvent)

        viewModel.searchHint.observe(viewLifecycleOwner) { hint ->
            this.binding.editSearch.hint = hint
        }

        viewModel.durationItems.observe(viewLifecycleOwner) { items ->
            durationsAdapter.submitList(items)
        }

        viewModel.topicItems.observe(viewLifecycleOwner) { topics ->
            topicsAdapter.submitList(topics)
        }

        // One state drives the loading display and both buttons: apply is enabled and labelled
        // from the state, and clear is shown only when filterClearButtonIsEnabled is true.
        viewModel.filtersState.observe(viewLifecycleOwner) { state ->
            loadingIndicator.update(state.fetchContentState)
            val stateViews = this.binding
            stateViews.btnApplyFilters.setEnabled(state.filterButtonIsEnabled)
            stateViews.applyFiltersText.setText(state.filterButtonText)
            stateViews.btnClearFilters.setVisible(state.filterClearButtonIsEnabled)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
    }
}
