/*
 * Shows a list of challenges above two horizontal filter rows, one for topics and one for
 * durations. Each of the three adapters is fed by its own LiveData from the view model. Taps on
 * list items, filter chips and header controls go straight to view model handlers. The view model
 * sends one-shot events back to stop pull-to-refresh, reset scrolling or scroll both filter rows.
 * onViewCreated sets up the views before it registers the observers.
 */
package com.welmetor.yogaclub.feature.main.challenges.list.presentation

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import app.common.observers.BaseFragment
import feature.main.list.LessonListAdapter
import spacing.FilterSpacingItemDecoration as HeadFilterDecoration
import com.welmetor.yogaclub.R
import ui.events.Event
import com.welmetor.yogaclub.feature.main.commonlistcontent.list.presentation.adapter.CenterLayoutManager
import app.ui.binding.FragmentChallengesBinding
import decoration.ChallengeItemDecoration
import ui.adapters.CheckableFilterAdapter
import ui.adapters.SingleChoiceFilterAdapter
import screen.ScreenNameProvider
import utils.FragmentViewBindingProperty
import utils.setDebouncedClickListener
import kotlin.math.roundToInt

class ChallengesFragment : app.challenges2.ChallengesFragment(), ScreenNameProvider {

    override val screenName = "CHALLENGES"

    val viewModel: ChallengesViewModel by viewModels()
    val binding: FragmentChallengesBinding by FragmentViewBindingProperty(this, FragmentChallengesBinding::class)

    /**
     * Lazy, so the view model and its resourceProvider are first read in initViews, once the
     * fragment is attached.
     */
    private val challengesAdapter by lazy {
        LessonListAdapter(viewModel::onChallengeClick, viewModel.resourceProvider)
    }
    private val categoryAdapter by lazy {
        // A tap reports the item to the view model, then scrolls the topics row toward the tapped
        // chip's position.
        CheckableFilterAdapter(false, true) { item, position ->
            viewModel.onTopicFilterClick(item)
            binding.topicsFilterRecycler.smoothScrollToPosition(position)
        }
    }
    private val filterChipsAdapter by lazy {
        SingleChoiceFilterAdapter { item, position ->
            viewModel.onDurationFilterClick(item)
            binding.durationsFilterRecycler.smoothScrollToPosition(position)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()

        observeEvents(viewModel.events, ::onEvent)

        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and are not stacked when it is recreated.
        viewModel.challengesLiveData.observe(viewLifecycleOwner) { challengesAdapter.submitList(it) }
        viewModel.topicsLiveData.observe(viewLifecycleOwner) { categoryAdapter.submitList(it) }
        viewModel.durationsLiveData.observe(viewLifecycleOwner) { filterChipsAdapter.submitList(it) }
    }

    private fun initViews() {
        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(binding.toolbar)
        // The toolbar is registered as the support action bar and then hidden.
        activity.supportActionBar?.hide()

        com.bumptech.glide.Glide.with(binding.loadingIndicator).load(R.drawable.ic_list_loading).into(binding.loadingIndicator)

        binding.rootRecycler.apply {
            // Null itemAnimator turns off the default change animations each time a new list is
            // submitted.
            itemAnimator = null
            adapter = challengesAdapter
            addItemDecoration(ChallengeItemDecoration(requireContext()))
        }
        binding.durationsFilterRecycler.run {
            itemAnimator = null
            adapter = filterChipsAdapter
        }

        binding.topicsFilterRecycler.run {
            itemAnimator = null
            // The margin dimension is a float in pixels and is rounded for the decoration, e.g.
            // 12.6 becomes 13.
            val headFilterDecorator = HeadFilterDecoration(
                binding.root.resources.getDimension(R.dimen.filter_chip_item_margin).roundToInt(),
                true
            )
            addItemDecoration(headFilterDecorator)
            // smoothScrollToPosition calls on this row, from chip taps and from
            // ScrollFilterContentTo, go through this layout manager.
            layoutManager = CenterLayoutManager(requireContext())
            adapter = categoryAdapter
        }
    }

    override fun setupClickListeners() {
        with(binding) {
            // A refresh first fully expands the app bar, then asks the view model to reload.
            pullToRefresh.refreshListeners.add {
                appBar.setExpanded(true, true)
                viewModel.onRefresh()
            }
            // Each control ignores repeat clicks within 500 ms.
            menuFilters.setDebouncedClickListener(viewModel::onFiltersClick, 500L)
            searchEdit.setDebouncedClickListener(viewModel::onSearchClicked, 500L)
            profileImage.setDebouncedClickListener(viewModel::onOpenProfileClicked, 500L)
        }
    }

    override fun onEvent(event: Event) {
        // The base class handles the event first, then this screen handles its own.
        super.onEvent(event)
        when (event) {
            is ChallengesListEvent.ErrorEvent -> {
                // For an error, this screen only stops the refresh spinner.
                binding.pullToRefresh.stopRefreshing()
            }
            is ChallengesListEvent.ScrollResetEvent -> {
                binding.appBar.setExpanded(true, true)
                // Jumps to the top without animation.
                binding.rootRecycler.scrollToPosition(0)
            }
            is ChallengesListEvent.ScrollFilterContentTo -> {
                binding.topicsFilterRecycler.smoothScrollToPosition(event.topicsPosition)
                binding.durationsFilterRecycler.smoothScrollToPosition(event.durationsPosition)
            }
            else -> Unit
        }
    }

    /**
     * Retry is passed straight to the view model.
     */
    override fun onRetry() {
        viewModel.onRetry()
    }

    companion object

}
