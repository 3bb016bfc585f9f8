/*
 * Shows a searchable list of asanas. Typed text goes to the view model both on every change and,
 * after a pause in typing, through a flow that is collected on the view's lifecycle scope. The
 * view model's LiveData then drive the list rows, the content or empty views, the clear button,
 * the search icon and a label. Its events go through onEvent, and a row click hides the keyboard
 * before the view model handles the click.
 */
package miveno.search

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.common.observers.ViewModelHost
import eltabex.AsanaAdapter
import com.welmetor.yogaclub.R
import ui.events.Event
import com.welmetor.yogaclub.feature.main.miveno.search.SearchAsanaEvent
import com.welmetor.yogaclub.feature.main.miveno.search.SearchAsanaViewModel
import app.ui.binding.FragmentSearchAsanaBinding
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import search.SearchAsanaUiEntity
import decorations.DividerDecoration
import keyboard.hideKeyboard
import keyboard.showKeyboard
import res.getColorCompat
import res.getDrawableCompat as getColorDrawable
import loading.LoadingState
import loading.LoadingStateHolder
import loading.UiStateUtils
import utils.FragmentViewBindingProperty
import utils.SEARCH_DEBOUNCE_MILLIS
import utils.SimpleTextWatcher as TextChangedWatcher
import utils.setDebouncedClickListener as setOnSingleClickListener
import utils.textChanges

class SearchAsanaFragment : BaseSearchAsanaFragment(), ViewModelHost {

    val binding: FragmentSearchAsanaBinding by FragmentViewBindingProperty(this, FragmentSearchAsanaBinding::class)
    val viewModel by viewModels<SearchAsanaViewModel>()

    /**
     * Starts in LOADING, so the screen shows the loading state until the first search result
     * arrives; its views are attached in onViewCreated.
     */
    private val adapterState = LoadingStateHolder(LoadingState.LOADING)
    /**
     * Created once per fragment instance and reused if the view is recreated; row clicks pass the
     * asana id to onAsanaClicked.
     */
    val lazyAdapter by lazy {
        AsanaAdapter(::onAsanaClicked)
    }

    override fun setupClickListeners() = with(binding) {
        toolbar.setNavigationOnClickListener { onBackPressed() }
        // Every keystroke reaches onSearchChanged at once, while the flow below emits only after
        // typing pauses for SEARCH_DEBOUNCE_MILLIS.
        editSearch.addTextChangedListener(TextChangedWatcher(viewModel::onSearchChanged))
        SearchResultFlow(editSearch.textChanges().debounce(SEARCH_DEBOUNCE_MILLIS), viewModel)
            .onEach { SearchAsanaCollector(viewModel)(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        editSearch.showKeyboard()
        // Repeated taps within 500 ms count as one.
        btnClearFilter.setOnSingleClickListener(viewModel::onClearSearchClicked, 500L)
        KeyboardVisibilityEvent.setEventListener(
            requireActivity(),
            viewLifecycleOwner
        ) { visible ->
            if (!visible) {
                // Hiding the keyboard also removes focus from the search field.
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
        setHasOptionsMenu(true)
        with(requireActivity() as AppCompatActivity) {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.show()
        }

        binding.toolbar.setNavigationOnClickListener {
            viewModel.onBackClicked()
        }
        binding.asanaSearchRecycler.apply {
            adapter = lazyAdapter
            // No item animator, so replacing the whole list shows no change animations.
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
        // adapterState.update switches between the recycler and the empty image and text, based on
        // each result state.
        adapterState.views =
            UiStateUtils.create(
                contentViews = listOf(primaryViews),
                emptyViews = listOf(*emptyViews)
            )

        observeEvents(viewModel.events, ::onEvent)

        viewModel.searchResults.observe(viewLifecycleOwner) { state ->
            adapterState.update(state)
            // Submitting null first empties the list, so each new result replaces the old rows
            // instead of being diffed against them.
            lazyAdapter.submitList(null)
            // dataOrNull may be null, for example while loading, and in that case the list stays
            // empty.
            lazyAdapter.submitList(state.dataOrNull() as List<SearchAsanaUiEntity>?)
        }

        viewModel.searchQuery.observe(viewLifecycleOwner) { searchEditState ->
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

        // true shows the popular_category label and false shows the lessons label.
        viewModel.searchLoading.observe(viewLifecycleOwner) { isPopularLabelVisible ->
            if (isPopularLabelVisible) {
                binding.popularText.text = getString(R.string.popular_category)
            } else {
                binding.popularText.text = getString(R.string.bottom_nav_item_lessons)
            }
        }
    }

    override fun onBackPressed() {
        // The system back press also goes through onBackClicked, so back navigation is decided in
        // the view model.
        viewModel.onBackClicked()
    }

    private fun onAsanaClicked(id: Long) {
        binding.root.hideKeyboard()
        viewModel.onAsanaClick(id)
    }

    companion object
}
