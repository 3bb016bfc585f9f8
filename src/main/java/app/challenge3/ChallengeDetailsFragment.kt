/*
 * Shows one challenge's details: a toolbar title, a progress section and a tabbed pager with one
 * page per day. onViewCreated wires the toolbar, registers content and skeleton views with a
 * loading holder, then observes the view model's header, days and description. Each description
 * emission picks the progress section, fills the shared day adapter once, attaches it to the pager
 * and tabs, selects a tab and redraws every tab's icon. The view model is built lazily from the
 * injected factory, so that factory must be assigned before the view model is first read.
 */
package app.challenge3

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.common.observers.ViewModelHost
import app.ui.binding.FragmentChallengeDetailsBinding
import com.welmetor.yogaclub.R
import com.welmetor.yogaclub.feature.main.challenges.details.presentation.ChallengeDetailsViewModel
import pager.FragmentTabAdapter
import utils.FragmentViewBindingProperty
import loading.LoadingState
import loading.LoadingStateHolder
import loading.UiStateUtils

class ChallengeDetailsFragment : ChallengeDetailsFragment2(), ViewModelHost {

    private val binding by FragmentViewBindingProperty(this, FragmentChallengeDetailsBinding::class)

    /**
     * Must be assigned before viewModel is first read, because the viewModels factory lambda
     * dereferences it; reading it unassigned makes the lateinit access throw.
     */
    lateinit var challengeDetailsVmFactory: ChallengeDetailsViewModelFactory

    /**
     * Starts in the LOADING state; it gets its view lists in onViewCreated, the days on every days
     * emission, and loses its view in onDestroyView.
     */
    private val shimmerState = LoadingStateHolder(LoadingState.LOADING)
    /**
     * Created once per fragment instance and kept across view recreation, which is why pages are
     * added only while its count is zero.
     */
    private val dayAdapter by lazy {
        FragmentTabAdapter(
            childFragmentManager,
            requireActivity().applicationContext
        )
    }

    /**
     * The factory receives the challenge id just before the view model is created; a missing id
     * reads back as -1.
     */
    private val viewModel: ChallengeDetailsViewModel by viewModels {
        challengeDetailsVmFactory.apply {
            challengeId = requireArguments().getInt("selected_challenge_id", -1)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first keeps items already in the menu from showing next to this fragment's
        // items.
        menu.clear()
        inflater.inflate(R.menu.menu_lesson_details, menu)
    }

    override fun onBackPressed() {
        // Back navigation is left to the view model instead of the default handler.
        viewModel.onBackClicked()
    }

    override fun onDestroyView() {
        // Dropping the view before super keeps the holder from referencing views that are being
        // destroyed.
        shimmerState.view = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true)
        with(binding) {
            requireActivity().apply {
                // The host must be an AppCompatActivity; the cast throws otherwise.
                this as AppCompatActivity
                setSupportActionBar(binding.toolbar)
                supportActionBar?.show()
            }
            toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
            // The first list holds the real content views and the second the skeleton placeholders
            // shown for them while loading.
            shimmerState.setUiState(
                UiStateUtils.createState(
                    listOf(
                        daysProgressBar,
                        progressFlag,
                        dayOfCourseText,
                        tabs,
                        viewPager,
                        topicsDivider,
                        startProgressOval,
                    ), listOf(daysProgressBarSkeleton, calendarSkeleton, cardSkeleton)
                )
            )
            observeViewModel(viewModel)

            viewModel.header.observe(viewLifecycleOwner) { title ->
                with(binding) {
                    toolbarTitle.text = title
                }
            }

            viewModel.days.observe(viewLifecycleOwner) { days ->
                shimmerState.update(days)
            }

            viewModel.description.observe(viewLifecycleOwner) { challengeDescription ->
                Log.d(
                    "observer",
                    "renderChallengeDetails ${challengeDescription?.daysCompletedCount} ${challengeDescription?.daysCount}"
                )
                challengeDescription?.apply {
                    // The last available day is the furthest reachable day; at least one day must
                    // be available or last throws NoSuchElementException.
                    val lastDay =
                        (days.last { it.available })
                    val lastPosition = lastDay.position
                    // Three cases: some but not all days done, for example 4 of 10, shows the
                    // active group with progress 4 of 10; all done shows the finished group; none
                    // done shows the inactive group.
                    if ((daysCompletedCount) > 0) {
                        if (daysCount != daysCompletedCount) {
                            with(binding) {
                                activeProgressBarGroup.isVisible = true

                                // With last available position 5 and 10 days this reads 5, then
                                // the dayOf string, then 10.
                                dayOfCourseText.text =
                                    "$lastPosition ${getString(R.string.dayOf)} $daysCount"
                                // The bar only displays progress and takes no input.
                                daysProgressBar.isEnabled = false
                                daysProgressBar.max = daysCount
                                daysProgressBar.progress = daysCompletedCount
                            }
                        } else {
                            with(binding) {
                                activeProgressBarGroup.isVisible = false
                                finishedProgressBarGroup.isVisible = true
                                dayOfCourseText.text = getString(R.string.challenge_completed)
                            }
                        }
                    } else {
                        binding.activeProgressBarGroup.isVisible = false
                        binding.inactiveProgressBarGroup.isVisible = true
                    }

                    // Total number of days, passed to every page as lastPos.
                    val lastPos = days.size
                    // Pages are added only on the first emission; later emissions reuse them and
                    // only rebind the pager and restyle the tabs.
                    if (dayAdapter.count == 0) {
                        for (day in days) {
                            if (daysCount != daysCompletedCount) {
                                dayAdapter.addPage(
                                    ChallengeDayFragment.newInstance(
                                        day.lesson?.lessonId,
                                        day.dayId,
                                        challengeId,
                                        day.position,
                                        isFree,
                                        lastPosition,
                                        lastPos
                                    ),
                                    dayAdapter.getTabView(day.position, day.available, day.finished)
                                )
                            } else {
                                // For a fully completed challenge each tab view is built as
                                // unavailable and unfinished.
                                dayAdapter.addPage(
                                    ChallengeDayFragment.newInstance(
                                        day.lesson?.lessonId,
                                        day.dayId,
                                        challengeId,
                                        day.position,
                                        isFree,
                                        lastPosition,
                                        lastPos
                                    ),
                                    dayAdapter.getTabView(day.position, false, false)
                                )
                            }
                        }
                    }
                    // Adapter binding and tab linking run on every description emission.
                    binding.viewPager.adapter = dayAdapter
                    binding.tabs.setupWithViewPager(binding.viewPager)

                    // The requested day position is 1-based, so position 3 selects tab index 2;
                    // without it the tab of the last available day is selected.
                    if (requireArguments().getInt("selected_day_position", -1) != -1) {
                        binding.tabs.getTabAt(
                            requireArguments().getInt("selected_day_position", -1) - 1
                        )?.select()
                    } else {
                        binding.tabs.getTabAt(lastPosition - 1)?.select()
                    }

                    // Tabs are matched to days by list index
                    if (daysCount != daysCompletedCount) {
                        for ((index, day) in days.withIndex()) {
                            with(day) {
                                // getTabAt returns null past the tab count, so days without a tab
                                // are skipped.
                                binding.tabs.getTabAt(index)?.let { tab ->
                                    val tabView = LayoutInflater.from(fragmentContext)
                                        .inflate(R.layout.item_tab_challenge_day, null)
                                    tabView.findViewById<TextView>(R.id.text_position).text =
                                        getString(R.string.day, position)
                                    val icon = tabView.findViewById<ImageView>(R.id.icon)
                                    if (available) {
                                        if (finished) {
                                            // A finished day before the last available day gets
                                            // the plain tick, a finished day at that position gets
                                            // the finished-today tick: with lastPosition 5, day 3
                                            // shows ic_green_tick and day 5 shows
                                            // ic_green_tick_finished_today.
                                            if (lastPosition - position > 0) {
                                                icon.setImageResource(R.drawable.ic_green_tick)
                                            } else {
                                                icon.setImageResource(R.drawable.ic_green_tick_finished_today)
                                            }
                                        } else {
                                            // Available but unfinished days get the active thumb;
                                            // unavailable days get the gray oval.
                                            icon.setImageResource(R.drawable.ic_active_thumb)
                                        }
                                    } else {
                                        icon.setImageResource(R.drawable.ic_gray_oval)
                                    }
                                    // Custom views are set again on each emission, so the icons
                                    // follow the latest description.
                                    tab.customView = tabView
                                }
                            }
                        }
                    } else {
                        // A completed challenge shows every tab with the gray tick.
                        for ((index, day) in days.withIndex()) {
                            with(day) {
                                binding.tabs.getTabAt(index)?.let { tab ->
                                    val tabView = LayoutInflater.from(fragmentContext)
                                        .inflate(R.layout.item_tab_challenge_day, null)
                                    tabView.findViewById<TextView>(R.id.text_position).text =
                                        getString(R.string.day, position)
                                    tabView.findViewById<ImageView>(R.id.icon)
                                        .setImageResource(R.drawable.ic_gray_tick)
                                    tab.customView = tabView
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Null arguments go into the bundle as null and read back as the -1 defaults used above.
         */
        fun newInstance(challengeId: Int?, dayPosition: Int?) = ChallengeDetailsFragment().apply {
            arguments = bundleOf(
                "selected_challenge_id" to challengeId,
                "selected_day_position" to dayPosition
            )
        }
    }
}
