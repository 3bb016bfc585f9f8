/*
 * Builds the challenge search screen by wiring the search field, toolbar, result list and
 * empty-state views to SearchChallengeViewModel and rendering what it publishes. Typed text
 * reaches the view model two ways: a text watcher on every change, and a debounced flow of text
 * changes collected while the view lifecycle lasts. The view model answers through LiveData for
 * hint, edit state, results and label, plus one-time events, of which ClearSearchEvent empties the
 * field. The factory is read lazily by the viewModels delegate, so injection must finish before
 * viewModel is first touched.
 */
package search.challenge.presentation

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.common.observers.ViewModelHost
import app.ui.binding.FragmentSearchLessonBinding
import asana.list.adapter.EltaBexAdapter
import com.welmetor.yogaclub.R
import decorations.DividerDecoration as ItemDividerDecoration
import javax.inject.Inject
import keyboard.showKeyboard
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import ui.items.SearchEditUiEntity
import ui.events.Event
import loading.LoadingState
import loading.LoadingStateHolder
import loading.UiStateUtils
import res.getColorCompat
import res.getDrawableCompat
import utils.FragmentViewBindingProperty
import utils.SEARCH_DEBOUNCE_MILLIS
import utils.SimpleTextWatcher as TextWatcherAdapter
import utils.setDebouncedClickListener as setOnDebouncedClickListener
import utils.textChanges

/**
 * User can search challenges on this screen
 * */
internal class SearchChallengeFragment : BaseSearchLessonFragment(), ViewModelHost {

    /**
     * Supplied to the viewModels delegate on first access of viewModel; reading viewModel before
     * injection throws because the lateinit field is unset.
     */
    @Inject
    lateinit var searchChallengeVMFactory: SearchChallengeViewModelFactory

    val binding by FragmentViewBindingProperty(this, FragmentSearchLessonBinding::class)

    val viewModel by viewModels<SearchChallengeViewModel> { searchChallengeVMFactory }

    /**
     * Starts in LOADING, gets its views in onViewCreated, and is updated with every value of
     * challengesLiveData.
     */
    private val challengesState = LoadingStateHolder(LoadingState.LOADING)

    /**
     * Lazy and held by the fragment, so the same adapter instance is reattached if the view is
     * recreated.
     */
    private val searchAdapter by lazy {
        EltaBexAdapter(ChallengeClickHandler(this))
    }

    override fun setupClickListeners() {
        // Registered with viewLifecycleOwner so the keyboard listener follows the view's lifecycle
        // rather than the fragment's.
        KeyboardVisibilityEvent
            .setEventListener(requireActivity(), viewLifecycleOwner, FocusChangeListener(binding))

        binding.btnClearFilter.setOnDebouncedClickListener(viewModel::onClearSearchClicked, 500L)
    }

    override fun onEvent(event: Event) {
        super.onEvent(event)

        // Clearing the Editable also fires the text watcher added in onViewCreated, so the view
        // model receives the empty query.
        if (event is ClearSearchEvent) {
            binding.editSearch.text.clear()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        // The cast requires an AppCompatActivity host; any other activity type throws
        // ClassCastException here.
        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(binding.toolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener(SearchSubmitListener(this))

        binding.editSearch.addTextChangedListener(TextWatcherAdapter(
            SearchChangedHandler(viewModel)
        ))

        // Observe changes to the search query
        SearchTextFlow(binding.editSearch.textChanges().debounce(SEARCH_DEBOUNCE_MILLIS), viewModel)
            .onEach(SearchChangedCollector(viewModel))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.editSearch.showKeyboard()

        // With no item animator, replacing the result list updates rows without change animations.
        binding.searchResultRecycler.itemAnimator = null
        binding.searchResultRecycler.adapter = searchAdapter

        val dividerColor = binding.root.getColorCompat(R.color.divider_color)
        binding.searchResultRecycler.addItemDecoration(ItemDividerDecoration(dividerColor))

        // The recycler is the content view; the image and text are the views shown when the state
        // is empty.
        challengesState.views = UiStateUtils.create(
            listOf(binding.searchResultRecycler),
            emptyViews = listOf(binding.imgEmpty, binding.textEmpty),
        )

        // Handle one time events
        observeEvents(viewModel.events) { onEvent(it) }

        viewModel.hintTextLiveData.observe(viewLifecycleOwner) { binding.editSearch.hint = it }

        viewModel.editStateLiveData.observe(viewLifecycleOwner, this::showEditState)

        viewModel.challengesLiveData.observe(viewLifecycleOwner) { challenges ->
            challengesState.update(challenges)
            // Clear the current list before submitting the new one
            searchAdapter.submitList(null)
            // dataOrNull may yield null for non-data states, which leaves the list empty while the
            // state holder shows the matching views.
            searchAdapter.submitList(challenges.dataOrNull())
        }

        viewModel.popularLabelLiveData.observe(viewLifecycleOwner) { popularVisible ->
            binding.popularText.setText(
                getString(
                    when {
                        // For example, true shows the popular_category string and false shows
                        // label_challenges.
                        popularVisible -> R.string.popular_category
                        else -> R.string.label_challenges
                    }
                )
            )
        }

    }

    /**
     * A null edit state leaves the clear button and the start drawable as they were.
     */
    private fun showEditState(editState: SearchEditUiEntity?) {
        if (editState != null) {
            val drawable = binding.root.getDrawableCompat(editState.drawableStartColor)
            binding.btnClearFilter.visibility = if (editState.clearButtonVisible) VISIBLE else GONE
            binding.editSearch.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }
    }

    /**
     * Back navigation is delegated to the view model instead of being handled locally.
     */
    override fun onBackPressed() {
        viewModel.navigateBack()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // This screen shows no options menu
        menu.clear()
    }

    companion object
}
