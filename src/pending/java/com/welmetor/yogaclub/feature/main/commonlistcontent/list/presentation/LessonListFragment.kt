package com.welmetor.yogaclub.feature.main.commonlistcontent.list.presentation

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import ui.adapters.CheckableFilterAdapter
import ui.adapters.SingleChoiceFilterAdapter
import app.common.observers.BaseFragment
import com.google.gson.internal.c_2
import com.welmetor.yogaclub.R
import com.welmetor.yogaclub.feature.main.commonlistcontent.list.presentation.adapter.CenterLayoutManager
import app.ui.binding.FragmentListContentBinding
import ui.spacing.SpacingItemDecoration
import app.lessons.model.LessonTopic
import ui.events.Event
import extensions.onClickDebounce
import extensions.viewBinding
import kotlin.math.roundToInt
import kotlinx.coroutines.cancelChildren
import programlist.ProgramListAdapter
import spacing.FilterSpacingItemDecoration
import ui.text.TextProvider
import app.main.uientity.FilterDurationInfiniteUiEntity

abstract class LessonListFragment : BaseFragment(R.layout.fragment_list_content), TextProvider {

    lateinit var viewModel: BaseListContentViewModel

    abstract val searchHint: String

    private val binding by viewBinding<FragmentListContentBinding>()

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
            model.viewModelScope.coroutineContext.cancelChildren()
            model.events.value = LessonListEvent.RefreshEvent
            // An unchecked chip or the infinite duration chip clears the duration filter
            model.selectedDuration =
                if (item is FilterDurationInfiniteUiEntity || !item.isChecked) null else item
            if (!model.hasSelection()) {
                model.applyFilters()
            } else {
                model.filtersManager.selectDuration(item, model.viewModelScope)
            }
            binding.durationsFilterList.scrollToPosition(scrollPosition)
        }
    }

    private val topicsAdapter by lazy {
        CheckableFilterAdapter(false, true) { item, scrollPosition ->
            val model = viewModel
            model.viewModelScope.coroutineContext.cancelChildren()
            model.events.value = LessonListEvent.RefreshEvent
            val checkedItem = if (item.isChecked) item else null
            model.selectedTopic = checkedItem as? LessonTopic
            if (!model.hasSelection()) {
                model.applyFilters()
            } else {
                model.filtersManager.selectTopic(item, model.viewModelScope)
            }
            binding.topicsFilterList.scrollToPosition(scrollPosition)
        }
    }

    override fun initViewModel() {
        viewModel
    }

    override fun initListeners() {
        with(binding) {
            pullRefreshLayout.setOnRefreshListener {
                appBar.setExpanded(true, true)
                viewModel.onRefresh()
            }

            menuFilters.onClickDebounce(viewModel::onFiltersClick, 500L)

            editSearch.onClickDebounce(viewModel::onSearchClicked, 500L)

            ivProfile.onClickDebounce(viewModel::onOpenProfileClicked, 500L)
        }
    }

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
            val activity = requireActivity() as AppCompatActivity
            activity.setSupportActionBar(toolbar)
            activity.supportActionBar?.hide()

            c_2.g(imgLoadingIndicator)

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
            topicsFilterList.layoutManager = CenterLayoutManager(requireContext())
            topicsFilterList.adapter = topicsAdapter

            editSearch.hint = searchHint
        }

        observe(viewModel.events, ::onEvent)

        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            lessonsAdapter.submitList(state)
        }

        viewModel.topicsState.observe(viewLifecycleOwner) { state ->
            topicsAdapter.submitList(state)
        }

        viewModel.durationsState.observe(viewLifecycleOwner) { state ->
            durationsAdapter.submitList(state)
        }
    }
}
