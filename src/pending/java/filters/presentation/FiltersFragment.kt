package filters.presentation

import ui.adapters.CheckableFilterAdapter
import ui.adapters.SingleChoiceFilterAdapter
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import app.common.observers.ViewModelHost
import com.welmetor.yogaclub.R
import databinding.FragmentFiltersBinding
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
    override fun onBackPressed() = viewModel.goBack()

    companion object {
    }

    @Inject
    lateinit var filtersVMFactory: FiltersViewModelFactory

    val binding by FragmentViewBindingProperty(this, FragmentFiltersBinding::class)
    val viewModel: FiltersViewModel by viewModels {
        filtersVMFactory.apply {
            this.lessonType =
                LessonType.values()[requireArguments().getInt("lesson_type")]
        }
    }

    val loadingIndicator = LoadingStateHolder(
        LoadingState.STUB
    )

    val durationsAdapter: SingleChoiceFilterAdapter by lazy {
        SingleChoiceFilterAdapter { item, position ->
            val viewModel = viewModel
            // Stop pending filter work before applying the new selection
            viewModel.viewModelScope.coroutineContext.cancelChildren()
            viewModel.filterStateDelegate.selectDuration(
                item,
                viewModel.viewModelScope
            )
            binding.durationsFilterRecycler.k0(position)
        }
    }

    val topicsAdapter: CheckableFilterAdapter by lazy {
        CheckableFilterAdapter(true, true) { item, position ->
            val viewModel = viewModel
            // Stop pending filter work before applying the new selection
            viewModel.viewModelScope.coroutineContext.cancelChildren()
            viewModel.filterStateDelegate.selectTopic(
                item,
                viewModel.viewModelScope
            )
            binding.topicsFilterRecycler.k0(position)
        }
    }

    override fun bindClickListeners() {
        val binding = binding
        binding.btnApplyFilters.setDebouncedClickListener(viewModel::applyFilters, 500L)
        binding.btnClearFilters.setDebouncedClickListener(viewModel::clearFilters, 500L)
        binding.editSearch.setDebouncedClickListener(viewModel::onSearchClicked, 500L)
    }

    override fun onEvent(event: Event) {
        super.onEvent(event)

        if (event is ScrollFilterPosition) {
            binding.topicsFilterRecycler.h0(event.topicsPosition)
            binding.durationsFilterRecycler.h0(event.durationsPosition)
        }
    }

    override fun onDestroyView() {
        loadingIndicator.state = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding

        x0()

        (requireActivity() as e.b_2).also {
            it.w(this.binding.toolbar)
            val actionBar = it.u()
            actionBar?.m()
        }

        this.binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        binding.durationsFilterRecycler.also {
            it.setItemAnimator(null)
            it.setAdapter(durationsAdapter)
        }

        binding.topicsFilterRecycler.also {
            it.setItemAnimator(null)

            val topicColumnSpace = binding.root.resources.getDimension(R.dimen.filter_chip_item_vertical_column_margin).toInt()
            val topicVerticalSpace = binding.root.resources.getDimension(R.dimen.filter_chip_item_vertical_margin).toInt()
            it.addItemDecoration(SpacingItemDecoration(topicColumnSpace, topicVerticalSpace))

            it.setLayoutManager(GridLayoutManager(requireContext()))
            it.setAdapter(topicsAdapter)
        }

        val stateBinding = this.binding
        loadingIndicator.bind(UiStateUtils.create(
            listOf(
                stateBinding.topicsFilterRecycler,
                stateBinding.durationsFilterRecycler,
                stateBinding.btnApplyFilters,
                stateBinding.btnClearFilters
            ),
            listOf(stateBinding.topicsFilterRecycler, stateBinding.durationsFilterRecycler),
            null,
            listOf(stateBinding.topicsFilterRecycler, stateBinding.durationsFilterRecycler)
        ))

        observe(viewModel.events, ::onEvent)

        viewModel.searchHint.observe(viewLifecycleOwner) { hint ->
            this.binding.editSearch.hint = hint
        }

        viewModel.durationItems.observe(viewLifecycleOwner) { items ->
            durationsAdapter.submitList(items)
        }

        viewModel.topicItems.observe(viewLifecycleOwner) { topics ->
            topicsAdapter.submitList(topics)
        }

        viewModel.filtersState.observe(viewLifecycleOwner) { state ->
            loadingIndicator.render(state.fetchContentState)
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
