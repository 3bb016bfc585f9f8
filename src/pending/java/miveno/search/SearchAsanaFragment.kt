package miveno.search

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.common.observers.ViewModelHost
import eltabex.AsanaAdapter
import com.welmetor.yogaclub.R
import ui.events.Event
import com.welmetor.yogaclub.feature.main.miveno.search.SearchAsanaEvent
import com.welmetor.yogaclub.feature.main.miveno.search.SearchAsanaViewModel
import app.ui.binding.FragmentSearchAsanaBinding
import io.sentry.android.ndk.a_2
import kotlinx.coroutines.flow.onEach
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import search.SearchAsanaUiEntity
import ui.decoration.DividerDecoration
import ui.keyboard.hideKeyboard
import ui.keyboard.showKeyboard
import ui.resources.getColorCompat
import ui.resources.getColorDrawable
import ui.state.LoadingState
import ui.state.LoadingStateHolder
import ui.state.UiStateUtils
import ui.utils.FragmentViewBindingProperty
import ui.utils.TextChangedWatcher
import ui.utils.setOnSingleClickListener
import ui.utils.textChanges

class SearchAsanaFragment : BaseSearchAsanaFragment(), ViewModelHost {

    val binding: FragmentSearchAsanaBinding by FragmentViewBindingProperty(this, FragmentSearchAsanaBinding::class)
    val viewModel by viewModels<SearchAsanaViewModel>()

    private val adapterState = LoadingStateHolder(LoadingState.LOADING)
    val lazyAdapter by lazy {
        AsanaAdapter(::onAsanaClicked)
    }

    override fun initView() = with(binding) {
        toolbar.setNavigationOnClickListener { navigateBack() }
        editSearch.addTextChangedListener(TextChangedWatcher(viewModel::onSearchChanged))
        a_2.o(
            SearchResultFlow(a_2.g(editSearch.textChanges()), viewModel)
                .onEach { viewModel.handleSearchResult(it) },
            viewModel.viewModelScope
        )
        editSearch.showKeyboard()
        btnClearFilter.setOnSingleClickListener(viewModel::onClearSearchClicked, 500L)
        KeyboardVisibilityEvent.setEventListener(
            requireActivity(),
            viewLifecycleOwner
        ) { visible ->
            if (!visible) {
                editSearch.clearFocus()
            }
        }
    }

    override fun onEvent(event: Event) {
        super.onEvent(event)
        when (event) {
            is SearchAsanaEvent.NavigateBack -> binding.editSearch.text.clear()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        x0()
        with(requireActivity() as AppCompatActivity) {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.m()
        }

        binding.toolbar.setNavigationOnClickListener {
            viewModel.navigateBack()
        }
        binding.asanaSearchRecycler.apply {
            adapter = lazyAdapter
            itemAnimator = null
            val decoration = DividerDecoration(getColorCompat(R.color.divider_color), 0, 4)
            addItemDecoration(decoration)
        }

        val primaryViews = binding.asanaSearchRecycler
        val emptyViews =
            arrayOf(
                binding.imgEmpty,
                binding.textEmpty
            )
        adapterState.setViews(
            UiStateUtils.create(
                primaryViews = listOf(primaryViews),
                errorState = listOf(*emptyViews)
            )
        )

        collect(viewModel.searchEvent, ::onEvent)

        viewModel.searchResults.observe(viewLifecycleOwner) { state ->
            adapterState.setState(state)
            lazyAdapter.submitList(null)
            lazyAdapter.submitList(state.dataOrNull() as List<SearchAsanaUiEntity>?)
        }

        viewModel.searchEditState.observe(viewLifecycleOwner) { searchEditState ->
            if (searchEditState != null) {
                val searchDrawable =
                    binding.root.getColorDrawable(searchEditState.drawableStartColor)
                binding.btnClearFilter.visibility =
                    if (searchEditState.clearButtonVisible) View.VISIBLE else View.GONE
                binding.editSearch.setCompoundDrawablesWithIntrinsicBounds(
                    searchDrawable,
                    null,
                    null,
                    null
                )
            }
        }

        viewModel.searchLoading.observe(viewLifecycleOwner) { isPopularLabelVisible ->
            if (isPopularLabelVisible) {
                binding.popularText.text = getString(R.string.popular_category)
            } else {
                binding.popularText.text = getString(R.string.bottom_nav_item_lessons)
            }
        }
    }

    override fun navigateBack() {
        viewModel.navigateBack()
    }

    private fun onAsanaClicked(id: Long) {
        binding.root.hideKeyboard()
        viewModel.searchAsanaClicked.send(id)
    }

    companion object
}
