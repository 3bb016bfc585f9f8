package com.welmetor.yogaclub.feature.main.challenges.list.presentation

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import app.common.observers.BaseFragment
import feature.main.list.LessonListAdapter
import chips.HeadFilterDecoration
import com.welmetor.yogaclub.R
import ui.events.Event
import com.welmetor.yogaclub.feature.main.commonlistcontent.list.presentation.adapter.CenterLayoutManager
import app.ui.binding.FragmentChallengesBinding
import decoration.ChallengeItemDecoration
import ui.adapters.CheckableFilterAdapter
import ui.adapters.SingleChoiceFilterAdapter
import screen.ScreenNameProvider
import util.FragmentViewBindingProperty
import util.setDebouncedClickListener
import kotlin.math.roundToInt

class ChallengesFragment : BaseFragment(), ScreenNameProvider {

    override val screenName = "CHALLENGES"

    val viewModel: ChallengesViewModel by viewModels()
    val binding: FragmentChallengesBinding by FragmentViewBindingProperty(this, FragmentChallengesBinding::class)

    private val challengesAdapter by lazy {
        LessonListAdapter(viewModel::onChallengeClick, viewModel.resourceProvider)
    }
    private val categoryAdapter by lazy {
        CheckableFilterAdapter(selectionEnabled = false, checkableFontEnabled = true) { item, position ->
            viewModel.onTopicFilterClick(item)
            binding.topicsFilterRecycler.k0(position)
        }
    }
    private val filterChipsAdapter by lazy {
        SingleChoiceFilterAdapter { item, position ->
            viewModel.onDurationFilterClick(item)
            binding.durationsFilterRecycler.k0(position)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()

        observe(this, viewModel.events, ::onEvent)

        viewModel.challenges.observe(viewLifecycleOwner) { challengesAdapter.submitList(it) }
        viewModel.topicFilters.observe(viewLifecycleOwner) { categoryAdapter.submitList(it) }
        viewModel.durationFilters.observe(viewLifecycleOwner) { filterChipsAdapter.submitList(it) }
    }

    private fun initViews() {
        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(binding.toolbar)
        activity.supportActionBar?.m()

        com.google.gson.internal.c_2.g(binding.imgLoadingIndicator)

        binding.rootRecycler.apply {
            itemAnimator = null
            adapter = challengesAdapter
            g(ChallengeItemDecoration(requireContext()))
        }
        binding.durationsFilterRecycler.run {
            itemAnimator = null
            adapter = filterChipsAdapter
        }

        binding.topicsFilterRecycler.run {
            itemAnimator = null
            val headFilterDecorator = HeadFilterDecoration(
                binding.root.resources.getDimension(R.dimen.filter_chip_item_margin).roundToInt(),
                true
            )
            g(headFilterDecorator)
            layoutManager = CenterLayoutManager(requireContext())
            adapter = categoryAdapter
        }
    }

    override fun setupClickListeners() {
        with(binding) {
            pullToRefresh.refreshListeners.add {
                appBar.d(true, true, true)
                viewModel.onRefresh()
            }
            menuFilters.setDebouncedClickListener(viewModel::onFiltersClick, 500L)
            editSearch.setDebouncedClickListener(viewModel::onSearchClicked, 500L)
            ivProfile.setDebouncedClickListener(viewModel::onOpenProfileClicked, 500L)
        }
    }

    override fun onEvent(event: Event) {
        super.onEvent(event)
        when (event) {
            is ChallengesListEvent.ErrorEvent -> {
                binding.pullToRefresh.stopRefreshing()
            }
            is ChallengesListEvent.ScrollResetEvent -> {
                binding.appBar.d(true, true, true)
                binding.rootRecycler.h0(0)
            }
            is ChallengesListEvent.ScrollFilterContentTo -> {
                binding.topicsFilterRecycler.k0(event.topicsPosition)
                binding.durationsFilterRecycler.k0(event.durationsPosition)
            }
            else -> Unit
        }
    }

    override fun onRetry() {
        viewModel.onRetry()
    }

    companion object

}
