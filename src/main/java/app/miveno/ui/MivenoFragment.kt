/*
 * Shows a list of asanas under a row of category filter chips, with pull-to-refresh, search and
 * profile buttons whose actions go to MivenoViewModel. onViewCreated sets up both lists, then
 * observes the view model's asana and category LiveData and its event stream. A chip click becomes
 * a nullable category id for categoryFilterClick. Events either stop the refresh spinner or scroll
 * the chips back to the start. Filters are reset when the view is destroyed.
 */
package app.miveno.ui

import app.asana.adapter.AsanaDelegateAdapter
import app.asana.adapter.AsanaDividerDecoration
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.welmetor.yogaclub.R
import ui.events.Event
import com.welmetor.yogaclub.feature.main.miveno.list.presentation.MivenoEvent
import com.welmetor.yogaclub.feature.main.miveno.list.presentation.MivenoViewModel
import app.ui.binding.FragmentMivenoBinding
import spacing.FilterSpacingItemDecoration as TagsItemDecoration
import drawables.getDivider
import kotlinx.coroutines.launch
import utils.FragmentViewBindingProperty
import utils.setDebouncedClickListener
import ui.adapters.CheckableFilterAdapter
import ui.items.FilterChipUiEntity
import ui.items.FilterItem
import ui.text.TextProvider
import android.os.Bundle
import android.view.View
import kotlin.math.roundToInt

class MivenoFragment: BaseMivenoFragment(), TextProvider {

    private val title = "MIVENO"
    /**
     * TextProvider always gets the fixed title, whatever state the screen is in.
     */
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
            // The suspend call runs in the view model's scope, so the click handler does not
            // block.
            viewModel.viewModelScope.launch {
                viewModel.categoryFilterClick(categoryId)
            }
            binding.categoryFilterRecycler.smoothScrollToPosition(position)
        }
    }

    companion object {}

    override fun setupClickListeners() {
        // Taps within 500 ms of the previous one are ignored, so a double tap opens search once.
        binding.asanaSearchButton.setDebouncedClickListener(viewModel::searchAsanaClick, 500L)
        binding.pullToRefreshLayout.onRefreshListeners.add(viewModel::refresh)
        binding.profileImage.setDebouncedClickListener(viewModel::onOpenProfileClicked, 500L)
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

    override fun onDestroyView() {
        // Launched in viewModelScope rather than the view's lifecycle, so the reset can still run
        // after the view is gone.
        viewModel.viewModelScope.launch { viewModel.resetFilters() }
        super.onDestroyView()
    }

    fun clearViewModel() {
        // only makes sure the view model has been created
        viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mivenoRecycler.adapter = asanaAdapter
        // Without an item animator, the full list replacement below redraws at once instead of
        // animating each row.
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

        // Glide ties the loading animation to the indicator view.
        com.bumptech.glide.Glide.with(binding.loadingIndicator).load(R.drawable.ic_list_loading).into(binding.loadingIndicator)

        observeEvents(viewModel.events, ::onEvent)


        viewModel.mivenoItems.observe(viewLifecycleOwner) {
            // Clearing the list first means the new list is not compared against the old one.
            asanaAdapter.submitList(null)
            asanaAdapter.submitList(it)
        }
        viewModel.categoryItems
            .observe(viewLifecycleOwner) {
                // The "all" chip is rebuilt as checked on every category update, so the chips show
                // no filter again after each update.
                val all = FilterChipUiEntity(
                    0, getString(R.string.miveno_chip_all), false
                ).apply { isChecked = true }
                val filters = mutableListOf<FilterItem>(all)
                filters.addAll(it)
                chipAdapter.submitList(filters)
            }
    }

}
