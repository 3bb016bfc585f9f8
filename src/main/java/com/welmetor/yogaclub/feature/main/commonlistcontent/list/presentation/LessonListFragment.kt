/*
 * Shows a scrollable lesson list under two horizontal rows of filter chips, and routes every user
 * action to a BaseListContentViewModel that a subclass supplies. Tapping a chip in either row
 * follows the same sequence. The fragment cancels the view model's running coroutines, emits
 * RefreshEvent, and stores the new selection on the view model. It then either restores the main
 * content or asks filterStateDelegate to load filtered content, and scrolls that chip row to the
 * tapped position. Three LiveData streams fill the three adapters. Events from the view model come
 * back through onEvent, which scrolls the lists and hides the refresh indicator.
 */
package com.welmetor.yogaclub.feature.main.commonlistcontent.list.presentation

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import ui.adapters.CheckableFilterAdapter
import ui.adapters.SingleChoiceFilterAdapter
import app.common.observers.BaseFragment
import com.welmetor.yogaclub.R
import com.welmetor.yogaclub.feature.main.commonlistcontent.list.presentation.adapter.CenterLayoutManager
import app.ui.binding.FragmentListContentBinding
import ui.spacing.SpacingItemDecoration
import ui.items.FilterChipUiEntity
import ui.events.Event
import utils.FragmentViewBindingProperty
import utils.setDebouncedClickListener
import kotlin.math.roundToInt
import kotlinx.coroutines.cancelChildren
import programlist.ProgramListAdapter
import spacing.FilterSpacingItemDecoration
import ui.text.TextProvider
import app.main.uientity.FilterDurationInfiniteUiEntity

/**
 * Subclasses provide searchHint and must assign viewModel before onViewCreated runs.
 */
abstract class LessonListFragment : BaseFragment(R.layout.fragment_list_content), TextProvider {

    /**
     * This must be set before onViewCreated, because the lazy adapters and the observers there
     * read it, and reading it unset throws.
     */
    lateinit var viewModel: BaseListContentViewModel

    abstract val searchHint: String

    private val binding by FragmentViewBindingProperty(this, FragmentListContentBinding::class)

    /**
     * The adapter is created on first access in onViewCreated. Its method references bind to the
     * viewModel instance present at that moment.
     */
    private val lessonsAdapter by lazy {
        ProgramListAdapter(
            viewModel::onLessonGroupClick,
            viewModel::onLessonClick,
            viewModel::onChallengeBannerClick
        )
    }

    private val durationsAdapter by lazy {
        SingleChoiceFilterAdapter { item, scrollPosition ->
            val model = viewModel
            // Cancelling the children of viewModelScope stops loads started for an earlier
            // selection before the new one is applied.
            model.viewModelScope.coroutineContext.cancelChildren()
            model.events += LessonListEvent.RefreshEvent
            // An unchecked chip or the infinite duration chip clears the duration filter
            model.selectedItem =
                if (item is FilterDurationInfiniteUiEntity || !item.isChecked) null else item
            // If hasSelection reports nothing selected, restoreMainContent brings back the
            // unfiltered list. Otherwise the delegate's selectTopic loads content for the tapped
            // chip.
            if (!model.hasSelection()) {
                model.restoreMainContent()
            } else {
                model.filterStateDelegate.selectTopic(item, model.viewModelScope)
            }
            // Scrolling to the position the adapter reports keeps the tapped chip visible.
            binding.durationsFilterList.scrollToPosition(scrollPosition)
        }
    }

    private val topicsAdapter by lazy {
        CheckableFilterAdapter(false, true) { item, scrollPosition ->
            val model = viewModel
            model.viewModelScope.coroutineContext.cancelChildren()
            model.events += LessonListEvent.RefreshEvent
            // Unchecking a chip clears selectedLesson. A checked item that is not a
            // FilterChipUiEntity also becomes null through the safe cast.
            val checkedItem = if (item.isChecked) item else null
            model.selectedLesson = checkedItem as? FilterChipUiEntity
            if (!model.hasSelection()) {
                model.restoreMainContent()
            } else {
                model.filterStateDelegate.selectLesson(item, model.viewModelScope)
            }
            binding.topicsFilterList.scrollToPosition(scrollPosition)
        }
    }

    /**
     * This only reads the lateinit property, so it throws if viewModel has not been assigned yet.
     */
    fun initViewModel() {
        viewModel
    }

    override fun setupClickListeners() {
        with(binding) {
            pullRefreshLayout.setOnRefreshListener {
                // The app bar is expanded so the list header is visible while the refresh runs.
                appBar.setExpanded(true, true)
                viewModel.onRefresh()
            }

            // All three buttons ignore repeat taps that arrive within 500 ms of a handled tap.
            menuFiltersIcon.setDebouncedClickListener(viewModel::onFiltersClick, 500L)

            searchEdit.setDebouncedClickListener(viewModel::onSearchClicked, 500L)

            profileImage.setDebouncedClickListener(viewModel::onOpenProfileClicked, 500L)
        }
    }

    /**
     * The base class handles the event first. Events that match no branch here are ignored.
     */
    override fun onEvent(event: Event) {
        super.onEvent(event)
        when (event) {
            is LessonListEvent.RefreshEvent -> binding.pullRefreshLayout.hide()
            is LessonListEvent.ScrollToTopEvent -> {
                binding.appBar.setExpanded(true, true)
                binding.rootList.smoothScrollToPosition(0)
            }

            is LessonListEvent.ScrollFilterContentTo -> {
                binding.topicsFilterList.scrollToPosition(event.topicsPosition)
                binding.durationsFilterList.scrollToPosition(event.durationsPosition)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The cast throws if the host activity is not an AppCompatActivity.
            val activity = requireActivity() as AppCompatActivity
            activity.setSupportActionBar(toolbar)
            activity.supportActionBar?.hide()

            com.bumptech.glide.Glide.with(loadingIndicator).load(R.drawable.ic_list_loading).into(loadingIndicator)

            // Setting itemAnimator to null turns off item animations when new lists are submitted.
            rootList.itemAnimator = null
            rootList.adapter = lessonsAdapter
            rootList.addItemDecoration(SpacingItemDecoration(requireContext()))

            durationsFilterList.itemAnimator = null
            durationsFilterList.adapter = durationsAdapter

            topicsFilterList.itemAnimator = null
            topicsFilterList.addItemDecoration(
                FilterSpacingItemDecoration(
                    root.resources.getDimension(R.dimen.filter_chip_item_margin)
                        .roundToInt(),
                    true
                )
            )
            // Only the topics row uses CenterLayoutManager. The durations row keeps whatever
            // layout manager it already has.
            topicsFilterList.layoutManager = CenterLayoutManager(requireContext())
            topicsFilterList.adapter = topicsAdapter

            searchEdit.hint = searchHint
        }

        // Events from the view model are sent to onEvent above.
        observeEvents(viewModel.events, ::onEvent)

        // Each observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed.
        // The pairing is fixed: countLiveData fills the lesson list, durationLiveData fills the
        // topics row, and priceLiveData fills the durations row.
        viewModel.countLiveData.observe(viewLifecycleOwner) { state ->
            lessonsAdapter.submitList(state)
        }

        viewModel.durationLiveData.observe(viewLifecycleOwner) { state ->
            topicsAdapter.submitList(state)
        }

        viewModel.priceLiveData.observe(viewLifecycleOwner) { state ->
            durationsAdapter.submitList(state)
        }
    }
}
