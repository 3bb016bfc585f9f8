/*
 * Shows contraindication groups in a list, with a row of category filter chips above it, and wires
 * both RecyclerViews to the view model. Pull-to-refresh reloads data through the view model's use
 * case, stores it on the view model, clears the category filter and rebuilds. The view model's
 * ContentUpdated event then stops the refresh spinner. Three LiveData streams drive the screen:
 * contentState and listState both replace the contents of the same asana adapter, and filterState
 * feeds the chip adapter with an "all" chip in front. Filters are reset whenever the view is
 * destroyed.
 */
package app.yoga.contraindications

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.asana.adapter.AsanaDelegateAdapter
import app.asana.adapter.AsanaDividerDecoration
import app.common.observers.BaseFragment
import app.common.observers.ViewModelHost
import app.miveno.MivenoGroupPreviewUiEntity
import com.welmetor.yogaclub.R
import ui.events.Event
import com.welmetor.yogaclub.feature.main.miveno.contraindications.presentation.ContraindicationsMivenoViewModel
import com.welmetor.yogaclub.feature.main.miveno.list.presentation.MivenoEvent
import app.ui.binding.FragmentContraindicationsMivenoBinding
import com.bumptech.glide.Glide
import drawables.getDivider
import kotlin.math.roundToInt
import spacing.FilterSpacingItemDecoration as SpaceItemDecoration
import either.doOnSuccess
import either.onFailure
import errors.EmptyIOException
import kotlinx.coroutines.launch
import ui.adapters.CheckableFilterAdapter
import ui.items.FilterChipUiEntity
import ui.items.FilterItem
import utils.FragmentViewBindingProperty

/**
 * Contraindication to miveno group list screen
 */
class ContraindicationsMivenoFragment : BaseFragment(), ViewModelHost {

    private val binding by FragmentViewBindingProperty(this, FragmentContraindicationsMivenoBinding::class)

    private val viewModel: ContraindicationsMivenoViewModel by viewModels()

    private val asanaAdapter: AsanaDelegateAdapter by lazy {
        // Row clicks are passed straight to the view model.
        AsanaDelegateAdapter(viewModel::onAsanaClick)
    }

    private val chipAdapter: CheckableFilterAdapter by lazy {
        // An unchecked chip, or a checked item that is not a FilterChipUiEntity, gives a null
        // category. That is the same null the refresh path passes to clear the filter.
        CheckableFilterAdapter(false, false) { filterItem, position ->
            val filterChipUiEntity = if (filterItem.isChecked) {
                filterItem as? FilterChipUiEntity
            } else {
                null
            }
            viewModel.filterByCategory(categoryId = filterChipUiEntity?.id)
            // Scrolls the tapped chip into view.
            binding.categoryFilterRv.smoothScrollToPosition(position)
        }
    }

    override fun setupClickListeners() {
        binding.rootPullRefresh.setOnRefreshListener {
            // Launched in viewModelScope rather than the view's lifecycle, so the reload keeps
            // running if the view is destroyed mid-refresh.
            viewModel.viewModelScope.launch {
                viewModel.getContraindicationsMivenoDataUseCase(Unit)
                    .doOnSuccess { contraindications ->
                        viewModel.miveno = contraindications
                        // The filter is cleared before buildEltaBex, so the rebuild starts from
                        // the unfiltered data just stored.
                        viewModel.filterByCategory(null)
                        viewModel.buildEltaBex()
                    }
                    .onFailure {
                        // An EmptyIOException still clears the filter and rebuilds from whatever
                        // miveno already holds. Every failure, empty or not, is also passed to
                        // handleError.
                        if (it is EmptyIOException) {
                            viewModel.viewModelScope.launch {
                                viewModel.filterByCategory(null)
                                viewModel.buildEltaBex()
                            }
                        }
                        viewModel.handleError(it)
                    }
            }
        }
        // Toolbar navigation finishes the whole activity, while the back press goes through the
        // navigator.
        binding.toolbar.setNavigationOnClickListener { requireActivity().finish() }
    }

    override fun onBackPressed() {
        viewModel.navigator.back()
    }

    override fun onEvent(event: Event) {
        super.onEvent(event)
        when (event) {
            is MivenoEvent.ContentUpdated -> {
                // The refresh spinner is stopped here, when the view model reports updated
                // content.
                binding.rootPullRefresh.finishRefreshing()
            }
            is MivenoEvent.RefreshRequested -> {
                // Scrolls the chip row back to its first item, which is the "all" chip.
                binding.categoryFilterRv.scrollToPosition(0)
            }
            else -> Unit
        }
    }

    override fun onDestroyView() {
        // Launched in viewModelScope because the view model outlives the view being torn down.
        viewModel.viewModelScope.launch { viewModel.resetFilters() }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            mivenoRv.run {
                adapter = asanaAdapter
                itemAnimator = null
                val asanaDivider = resources.getDimension(R.dimen.default_margin)
                addItemDecoration(AsanaDividerDecoration(asanaDivider, mivenoRv.getDivider()))
            }
            categoryFilterRv.run {
                itemAnimator = null
                // The dimension is a float in pixels and is rounded to whole pixels, e.g. 7.5
                // becomes 8.
                val itemMargin: Int = root.resources.getDimension(R.dimen.filter_chip_item_margin).roundToInt()
                addItemDecoration(SpaceItemDecoration(itemMargin, true))
                adapter = chipAdapter
            }
            Glide.with(imgLoadingIndicator).load(R.drawable.ic_list_loading).into(imgLoadingIndicator)
        }
        // View model events are delivered to onEvent.
        observeEvents(this, viewModel.events, ::onEvent)
        viewModel.contentState.observe(viewLifecycleOwner) { items ->
            with(binding.mivenoRv) {
                // Decorations are rebuilt only for a non-empty list. All existing ones are removed
                // from the highest index down, so the remaining indices stay valid, and then a
                // single divider is added back, so repeated emissions do not stack dividers.
                if (items.isNotEmpty()) {
                    for (index in (0 until itemDecorationCount).reversed()) {
                        removeItemDecorationAt(index)
                    }
                    val asanaDivider = resources.getDimension(R.dimen.default_margin)
                    addItemDecoration(AsanaDividerDecoration(asanaDivider, getDivider()))
                }
            }
            asanaAdapter.setItems(null)
            asanaAdapter.setItems(items)
        }
        viewModel.listState.observe(viewLifecycleOwner) {
            // An empty list is ignored and the previous contents stay.
            if (it.isNotEmpty()) {
                val list = it.map {
                    MivenoGroupPreviewUiEntity(
                        id = it.id,
                        shortTitle = it.shortTitle.orEmpty(),
                        position = it.position,
                        contraindicationGroup = it.contraindicationGroup!!,
                        miveno = it.miveno.orEmpty(),
                        title = it.title.orEmpty()
                    )
                }
                // Decorations are removed and not re-added, so this list shows without dividers
                // until contentState emits a non-empty list.
                with(binding.mivenoRv) {
                    for (index in (0 until itemDecorationCount).reversed()) {
                        removeItemDecorationAt(index)
                    }
                }
                asanaAdapter.setItems(null)
                asanaAdapter.setItems(list.toList())
            }
        }
        viewModel.filterState.observe(viewLifecycleOwner) {
            // The checked "all" chip with id 0 goes first. Each chip's position is therefore one
            // more than its index in the filterState list.
            val listWithChipAll = mutableListOf<FilterItem>().apply {
                add(
                    FilterChipUiEntity(
                        id = 0,
                        text = getString(R.string.miveno_chip_all),
                        false
                    ).apply { isChecked = true }
                )
                addAll(it)
            }
            chipAdapter.submitList(listWithChipAll)
        }
    }
}
