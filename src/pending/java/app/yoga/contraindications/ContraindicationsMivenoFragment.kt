package app.yoga.contraindications

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import animations.startLoadingAnimation
import app.asana.adapter.AsanaDelegateAdapter
import app.asana.adapter.AsanaDividerDecoration
import app.miveno.MivenoGroupPreviewUiEntity
import com.welmetor.yogaclub.R
import ui.events.Event
import com.welmetor.yogaclub.feature.main.miveno.contraindications.presentation.ContraindicationsMivenoViewModel
import com.welmetor.yogaclub.feature.main.miveno.list.presentation.MivenoEvent
import app.ui.binding.FragmentContraindicationsMivenoBinding
import decorations.SpaceItemDecoration
import dimens.DimensionUtils
import drawables.DividerDrawables
import either.doOnSuccess
import either.onFailure
import errors.EmptyIOException
import kotlinx.coroutines.launch
import ui.adapters.CheckableFilterAdapter
import ui.items.FilterChipUiEntity
import ui.items.FilterItem
import viewbinding.FragmentViewBindingProperty

/**
 * Contraindication to miveno group list screen
 */
class ContraindicationsMivenoFragment : BaseFragment() {

    private val binding by FragmentViewBindingProperty(this, FragmentContraindicationsMivenoBinding::class)

    private val viewModel: ContraindicationsMivenoViewModel by viewModels()

    private val asanaAdapter: AsanaDelegateAdapter by lazy {
        AsanaDelegateAdapter(viewModel::onAsanaClick)
    }

    private val chipAdapter: CheckableFilterAdapter by lazy {
        CheckableFilterAdapter(false, false) { filterItem, position ->
            val filterChipUiEntity = if (filterItem.isChecked) {
                filterItem as? FilterChipUiEntity
            } else {
                null
            }
            viewModel.filterByCategory(categoryId = filterChipUiEntity?.id)
            binding.categoryFilterRv.smoothScrollToPosition(position)
        }
    }

    override fun setupListeners() {
        binding.rootPullRefresh.setOnRefreshListener {
            viewModel.viewModelScope.launch {
                viewModel.useCase(Unit)
                    .doOnSuccess { contraindications ->
                        viewModel.miveno = contraindications
                        viewModel.filterByCategory(null)
                        viewModel.buildEltaBex()
                    }
                    .onFailure {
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
        binding.toolbar.setNavigationOnClickListener { requireActivity().finish() }
    }

    override fun onStartLoading() {
        viewModel.navigator.back()
    }

    override fun onEvent(event: Event) {
        super.onEvent(event)
        when (event) {
            is MivenoEvent.ContentUpdated -> {
                binding.rootPullRefresh.finishRefreshing()
            }
            is MivenoEvent.RefreshRequested -> {
                binding.categoryFilterRv.scrollToPosition(0)
            }
            else -> Unit
        }
    }

    override fun clearFilters() {
        viewModel.clearFilters()
        super.clearFilters()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            mivenoRv.run {
                adapter = asanaAdapter
                itemAnimator = null
                val asanaDivider = resources.getDimension(R.dimen.default_margin)
                addItemDecoration(AsanaDividerDecoration(asanaDivider, DividerDrawables.dividerDrawable(mivenoRv)))
            }
            categoryFilterRv.run {
                itemAnimator = null
                val itemMargin: Int = DimensionUtils.roundToPx(root.resources.getDimension(R.dimen.filter_chip_item_margin))
                addItemDecoration(SpaceItemDecoration(itemMargin, true))
                adapter = chipAdapter
            }
            imgLoadingIndicator.startLoadingAnimation()
        }
        observeEvents(this, viewModel.events, ::onEvent)
        viewModel.contentState.observe(viewLifecycleOwner) { items ->
            with(binding.mivenoRv) {
                if (items.isNotEmpty()) {
                    for (index in (0 until itemDecorationCount).reversed()) {
                        removeItemDecorationAt(index)
                    }
                    val asanaDivider = resources.getDimension(R.dimen.default_margin)
                    addItemDecoration(AsanaDividerDecoration(asanaDivider, DividerDrawables.dividerDrawable(this)))
                }
            }
            asanaAdapter.setItems(null)
            asanaAdapter.setItems(items)
        }
        viewModel.listState.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                val list = it.map {
                    MivenoGroupPreviewUiEntity(
                        id = it.id,
                        title = it.shortTitle,
                        position = it.position,
                        contraindicationGroup = it.contraindicationGroup,
                        asanaUrls = it.miveno,
                        fullTitle = it.title
                    )
                }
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
            val listWithChipAll = mutableListOf<FilterItem>().apply {
                add(
                    FilterChipUiEntity(
                        id = 0,
                        title = getString(R.string.miveno_chip_all),
                        false
                    ).apply { isChecked = true }
                )
                addAll(it)
            }
            chipAdapter.setItems(listWithChipAll)
        }
    }
}
