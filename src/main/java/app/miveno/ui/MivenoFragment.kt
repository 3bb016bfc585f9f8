package app.miveno.ui

import app.asana.adapter.AsanaDelegateAdapter
import app.asana.adapter.AsanaDividerDecoration
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.google.gson.internal.c_2
import com.welmetor.yogaclub.R
import ui.events.Event
import com.welmetor.yogaclub.feature.main.miveno.list.presentation.MivenoEvent
import com.welmetor.yogaclub.feature.main.miveno.list.presentation.MivenoViewModel
import app.ui.binding.FragmentMivenoBinding
import decoration.TagsItemDecoration
import drawables.getDivider
import kotlinx.coroutines.launch
import utils.FragmentViewBindingProperty
import utils.debouncedClick
import ui.adapters.CheckableFilterAdapter
import ui.items.FilterChipUiEntity
import ui.items.FilterItem
import ui.text.TextProvider
import android.os.Bundle
import android.view.View
import kotlin.math.roundToInt

class MivenoFragment: BaseMivenoFragment(), TextProvider {

    private val title = "MIVENO"
    override fun getText(): String = title

    private val binding by FragmentViewBindingProperty(this, FragmentMivenoBinding::class)

    private val viewModel: MivenoViewModel by viewModels()

    private val asanaAdapter by lazy {
        AsanaDelegateAdapter(viewModel::onAsanaClick)
    }

    private val chipAdapter: CheckableFilterAdapter by lazy {
        CheckableFilterAdapter(false, false) { item, position ->
            // the "all" chip has id 0 and means no category filter
            val categoryId = (item as? FilterChipUiEntity)?.takeIf { it.isChecked }?.id.takeIf { it != 0 }
            viewModel.viewModelScope.launch {
                categoryFilterClick(viewModel, categoryId)
            }
            binding.categoryFilterRecycler.smoothScrollToPosition(position)
        }
    }

    companion object

    override fun setUpListeners() {
        binding.asanaSearchBtn.debouncedClick(viewModel::searchAsanaClick, 500L)
        binding.pullToRefreshLayout.onRefreshListeners.add(viewModel::refresh)
        binding.ivProfile.debouncedClick(viewModel::onOpenProfileClicked, 500L)
    }

    override fun onEvent(event: Event) {
        super.onEvent(event)
        when (event) {
            is MivenoEvent.ContentUpdated -> {
                binding.pullToRefreshLayout.stopRefreshing()
            }
            is MivenoEvent.RefreshRequested -> {
                binding.categoryFilterRecycler.scrollToPosition(0)
            }
        }
    }

    override fun T() {
        viewModel.resetFilters()
        super.T()
    }

    override fun clearViewModel() {
        // only makes sure the view model has been created
        viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mivenoRecycler.adapter = asanaAdapter
        binding.mivenoRecycler.itemAnimator = null
        val margin = binding.mivenoRecycler.resources.getDimension(R.dimen.default_margin)
        val divider = binding.mivenoRecycler.getDivider()
        binding.mivenoRecycler.addItemDecoration(
            AsanaDividerDecoration(margin, divider)
        )

        binding.categoryFilterRecycler.itemAnimator = null
        val widthBetween =
            binding.root.resources.getDimension(R.dimen.filter_chip_item_margin).roundToInt()
        binding.categoryFilterRecycler.addItemDecoration(TagsItemDecoration(widthBetween, true))
        binding.categoryFilterRecycler.adapter = chipAdapter

        c_2.g(binding.imgLoadingIndicator)

        observeEvents(this, viewModel.events, ::onEvent)


        viewModel.mivenoItems.observe(viewLifecycleOwner) {
            asanaAdapter.submitItems(null)
            asanaAdapter.submitItems(it)
        }
        viewModel.categoryItems
            .observe(viewLifecycleOwner) {
                val all = FilterChipUiEntity(
                    0, getString(R.string.miveno_chip_all), false
                ).apply { isChecked = true }
                val filters = mutableListOf<FilterItem>(all)
                filters.addAll(it)
                chipAdapter.submitItems(filters)
            }
    }

}
