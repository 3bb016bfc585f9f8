/*
 * Runs the lesson search screen. Every keystroke updates view-model state at once: the search icon
 * tint, the clear button and the label above the results. A debounced copy of the same text drives
 * the actual query through LessonSearchFlow and SearchChangedWatcher. The view model comes lazily
 * from an injected factory, which is given a lessonType read from the ordinal that newInstance
 * stores in the arguments. Results arrive as a loading-state value that switches between the list
 * and empty views and also fills the adapter; tapping a result hides the keyboard and opens lesson
 * details.
 */
package app.search2

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.common.observers.ViewModelHost
import app.lessons.model.LessonType
import app.list.ItemListAdapter
import app.ui.binding.FragmentSearchLessonBinding
import com.welmetor.yogaclub.R
import decorations.DividerDecoration as ColorDividerDecoration
import javax.inject.Inject
import keyboard.hideKeyboard
import keyboard.showKeyboard
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import res.getColorCompat
import res.getDrawableCompat
import loading.LoadingState
import loading.LoadingStateHolder
import loading.UiStateUtils
import ui.events.Event
import ui.items.SearchEditUiEntity
import utils.FragmentViewBindingProperty
import utils.SEARCH_DEBOUNCE_MILLIS
import utils.SimpleTextWatcher
import utils.setDebouncedClickListener
import utils.textChanges

class LessonSearchFragment : SearchLessonFragment(), ViewModelHost {

    val binding: FragmentSearchLessonBinding by FragmentViewBindingProperty(
        this,
        FragmentSearchLessonBinding::class
    )

    @Inject
    lateinit var searchLessonVMFactory: SearchLessonViewModelFactory

    /**
     * The lambda runs only on first access to viewModel, so lessonType is set on the factory
     * before it builds the instance.
     */
    val viewModel: SearchLessonViewModel by viewModels {
        searchLessonVMFactory.apply {
            val args: Array<LessonType> = LessonType.values()
            // The stored ordinal is used as an index into values(). For example,
            // newInstance(values()[2]) stores 2 and this reads back values()[2]. requireArguments
            // throws when the fragment was created without arguments.
            lessonType = args[requireArguments().getInt(LESSON_TYPE)]
        }
    }

    /**
     * This starts as LOADING before any views are attached; the views are assigned in
     * onViewCreated.
     */
    private val contentState = LoadingStateHolder(LoadingState.LOADING)

    /**
     * The adapter is created once per fragment instance.
     */
    private val searchLessonAdapter by lazy {
        ItemListAdapter { searchLesson ->
            binding.root.hideKeyboard()
            viewModel.navigator.openLessonDetails(searchLesson.name, searchLesson.id)
        }
    }

    companion object {
        private const val LESSON_TYPE = "lesson_type"

        fun newInstance(lessonType: LessonType):
                LessonSearchFragment = LessonSearchFragment().apply {
            arguments = bundleOf(
                LESSON_TYPE to lessonType.ordinal
            )
        }
    }

    override fun setupClickListeners() {
        KeyboardVisibilityEvent.setEventListener(
            requireActivity(), viewLifecycleOwner, SearchFocusListener(binding)
        )

        // The 500 ms debounce drops repeated taps on the clear button.
        binding.btnClearFilter.setDebouncedClickListener(viewModel::onClearSearchClicked, 500L)
    }

    override fun onEvent(event: Event) {
        super.onEvent(event)
        if (event is ClearSearchEvent) {
            // Clearing the text also fires the text watcher, which resets the label, the icon tint
            // and the clear button to their empty-query state.
            binding.editSearch.text.clear()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Without this call, onCreateOptionsMenu would not run and the menu would not be cleared.
        setHasOptionsMenu(true)

        val appCompatActivity = requireActivity() as AppCompatActivity
        appCompatActivity.setSupportActionBar(binding.toolbar)
        appCompatActivity.supportActionBar?.apply {
            show()
        }

        binding.toolbar.setNavigationOnClickListener(SearchBackClickListener(this))

        // This runs on every change, unlike the debounced query. Typing "y" hides the popular
        // label, tints the icon brand green and shows the clear button.
        binding.editSearch.addTextChangedListener(SimpleTextWatcher { text ->
            viewModel.setState {
                copy(
                    isPopularLabelVisible = text.isEmpty(),
                    searchEditState = SearchEditUiEntity(
                        drawableStartColor = viewModel.resourceProvider.getColor(
                            if (text.isEmpty()) R.color.gray_icon_color else R.color.brand_green
                        ),
                        clearButtonVisible = text.isNotEmpty()
                    )
                )
            }
        })

        // The query is emitted only after SEARCH_DEBOUNCE_MILLIS of quiet. Collection stops when
        // the view lifecycle scope is cancelled.
        LessonSearchFlow(binding.editSearch.textChanges().debounce(SEARCH_DEBOUNCE_MILLIS), viewModel)
            .onEach(SearchChangedWatcher(viewModel))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.editSearch.showKeyboard()

        // Removing the item animator stops change animations when the whole list is replaced.
        binding.searchResultRecycler.itemAnimator = null
        binding.searchResultRecycler.adapter = searchLessonAdapter
        binding.searchResultRecycler.addItemDecoration(
            ColorDividerDecoration(
                binding.root.getColorCompat(R.color.divider_color),
                0
            )
        )

        // Later calls to contentState.update switch visibility between the recycler and the empty
        // image and text.
        contentState.views = UiStateUtils.create(
            contentViews = listOf(binding.searchResultRecycler),
            emptyViews = listOf(binding.imgEmpty, binding.textEmpty)
        )

        /* bind vm states */
        observeEvents(viewModel.events, ::onEvent)

        viewModel.searchEditHintText.observe(
            viewLifecycleOwner,
            Observer { binding.editSearch.hint = it }
        )

        viewModel.isPopularLabelVisible.observe(
            viewLifecycleOwner,
            Observer { whenVisible ->
                if (whenVisible) {
                    // An empty query shows the popular-category title; any other text shows the
                    // lessons title.
                    binding.popularText.text = getString(R.string.popular_category)
                } else {
                    binding.popularText.text = getString(R.string.bottom_nav_item_lessons)
                }
            }
        )

        viewModel.searchEditState.observe(
            viewLifecycleOwner,
            Observer { uiEntity ->
                uiEntity?.let {
                    binding.apply {
                        val drawable = root.getDrawableCompat(uiEntity.drawableStartColor)

                        // GONE also removes the button's space from the layout.
                        btnClearFilter.visibility =
                            if (it.clearButtonVisible) View.VISIBLE else View.GONE

                        editSearch.setCompoundDrawablesWithIntrinsicBounds(
                            drawable,
                            null,
                            null,
                            null
                        )
                    }
                }
            }
        )

        viewModel.searchLessonsList.observe(
            viewLifecycleOwner,
            Observer {
                contentState.update(it)
                // Submitting null first drops the previous list, so the new one is shown without
                // diffing against the old items. When dataOrNull yields null, the list stays
                // empty.
                searchLessonAdapter.submitList(null)
                searchLessonAdapter.submitList(it.dataOrNull())
            }
        )
    }

    override fun onRetry() {
        // Retry leaves the screen instead of repeating the search.
        viewModel.goBack()
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        // Removes any menu items already in the menu, so this screen's toolbar shows none.
        menu.clear()
    }
}
