/*
 * Shows a statistics screen with three parts: attribute points from viewModel.statistics, a lesson
 * history list from viewModel.profile, and a ViewPager2 of paged charts for the period picked in
 * datePicker. For a given UiEvent, updateUserList builds a fresh StatisticsChartAdapter, restarts
 * collection of viewModel.historyFlow into it, and registers a page callback. On each page
 * selection, that callback fills the lesson count, hours and a period title. keepItUpMessage links
 * the statistics observer to that callback. onViewCreated starts the view-model jobs, wires the
 * observers, loads history and then opens the QuaternaryEvent period before any tab is clicked.
 */
package statistics

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.model.User
import androidx.core.view.isVisible
import utils.dpToPx
import utils.FragmentViewBindingProperty
import chart.ChartData
import com.welmetor.yogaclub.R
import app.ui.binding.FragmentStatisticsBinding
import com.welmetor.yogaclub.feature.main.profile.statistics.presentation.StatisticsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.events2.UiEvent
import utils.PluralUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * When showHeader is true, the history list is scrolled to its bottom after each profile update.
 */
class StatisticsFragment(val showHeader: Boolean = false) : BaseStatisticsFragment() {

    private val binding by FragmentViewBindingProperty(this, FragmentStatisticsBinding::class)
    private val viewModel: StatisticsViewModel by viewModels()

    /**
     * Indexed 0 to 11 with January at 0, so a month number from formatDate must be reduced by one
     * before lookup.
     */
    private val monthList by lazy {
        listOf(
            getString(R.string.january), getString(R.string.february),
            getString(R.string.march),
            getString(R.string.april),
            getString(R.string.may),
            getString(R.string.june),
            getString(R.string.july),
            getString(R.string.august),
            getString(R.string.september),
            getString(R.string.october),
            getString(R.string.november),
            getString(R.string.december)
        )
    }

    /**
     * Stays empty until the statistics observer receives a User, so a page selected before that
     * gets blank encouragement text.
     */
    private var keepItUpMessage: String = ""

    /**
     * Holds the coroutine that feeds paging data into the current chart adapter, so the next
     * updateUserList call can cancel it.
     */
    private var historyJob: Job? = null

    @SuppressLint("SimpleDateFormat")
    fun formatDate(timestamp: Long, pattern: String): String {
        try {
            return SimpleDateFormat(
                pattern,
                if (getString(R.string.app_language) == "English") Locale.ENGLISH else Locale("ru")
            ).format(Date(timestamp * 1000))
        } catch (e: Exception) {
            return e.toString()
        }
    }

    /**
     * Called once from onViewCreated and again on every datePicker tab click, each time replacing
     * the pager adapter with one for the chosen period.
     */
    fun updateUserList(uiEvent: UiEvent) {
        try {
            // Создаем адаптер
            val adapter =
                StatisticsChartAdapter(uiEvent){ showPicture: Boolean -> binding.datePicker.isVisible = !showPicture }


            // Cancelling first stops the earlier flow from submitting pages into an adapter that
            // the pager no longer shows; collectLatest also drops unfinished submissions when a
            // newer PagingData arrives.
            historyJob?.cancel()
            historyJob = viewLifecycleOwner.lifecycleScope.launch {
                viewModel.historyFlow(uiEvent)
                    .collectLatest { pagingData ->
                        adapter.submitData(pagingData)
                    }
            }
            binding.chartPager.adapter = adapter
            // Обработчик свайпа
            binding.chartPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // peek reads the loaded item without triggering a page load; any exception is
                    // treated like a missing item and takes the null branch below.
                    val chartData: ChartData? = try {
                        adapter.peek(position)
                    } catch (e: Exception) {
                        null
                    }
                    val videos = binding.videosCountText
                    val keepItUp = binding.keepItUpText

                    // With no chart data both dates fall back to 0, which formatDate renders as
                    // the epoch date.
                    val startDate = chartData?.meta?.start_date ?: 0
                    val endDate = chartData?.meta?.end_date ?: 0
                    val noTime = binding.noLessonsText
                    val isEngLang = getString(R.string.app_language) == "English"
                    if (chartData != null) {
                        // A page with zero lessons shows the no-lessons text and the matTime
                        // string instead of the time layout.
                        if (chartData.meta.total_lessons != 0) {
                            binding.timeLayout.visibility = View.VISIBLE
                            noTime.visibility = View.GONE
                            keepItUp.text = keepItUpMessage

                            videos.visibility = View.GONE
                            // English adds a singular or plural suffix, so 1 gives "1 video," and
                            // 3 gives "3 videos,". Russian passes three noun forms to
                            // PluralUtils.pluralForm for the same count.
                            if (isEngLang) videos.text = "${chartData.meta.total_lessons}${if (chartData.meta.total_lessons == 1) " video," else " videos,"}"
                            else videos.text = "${chartData.meta.total_lessons} ${PluralUtils.pluralForm(
                                        chartData.meta.total_lessons,
                                        "занятие",
                                        "занятия",
                                        "занятий"
                                    )}"
                            videos.visibility = View.VISIBLE

                            // PluralUtils writes the hours text for total_seconds straight into
                            // hoursCountText, using the same language flag.
                            PluralUtils.formatHours(
                                hours = binding.hoursCountText,
                                totalSeconds = chartData.meta.total_seconds,
                                isEngLang
                            )

                        } else {
                            binding.timeLayout.visibility = View.GONE
                            noTime.visibility = View.VISIBLE
                            keepItUp.text =  getString(R.string.matTime)
                        }
                    } else {
                        binding.timeLayout.visibility = View.GONE
                        noTime.visibility = View.VISIBLE
                        keepItUp.text = ""

                        videos.text =  getString(R.string.count_videos, "0")
                        PluralUtils.formatHours(
                            hours = binding.hoursCountText, totalSeconds = 0, isEngLang
                        )
                    }

                    // Строка даты
                    when (uiEvent) {
                        UiEvent.QuaternaryEvent -> {
                            val start = formatDate(startDate.toLong(), "dd MMMM yyyy")
                            val end = formatDate(endDate.toLong(), "dd MMMM yyyy")
                            // Position 0 is the current week and 1 the previous one; any later
                            // page shows its start and end dates in full, for example "01 March
                            // 2024 - 07 March 2024".
                            when (position) {
                                0 -> {
                                    binding.dateTitle.text = getString(R.string.this_week_you_successfully)
                                }
                                1 -> {
                                    binding.dateTitle.text = getString(R.string.last_week_you_successfully)
                                }
                                else -> {
                                    binding.dateTitle.text = "$start - $end"
                                }
                            }
                        }

                        UiEvent.TertiaryEvent ->{
                            // Formats the start as "MM/yyyy", for example "03/2024", then splits
                            // it into ["03", "2024"]. Month 3 maps to monthList[2], so the title
                            // reads March plus 2024.
                            val month = formatDate(startDate.toLong(), "MM/yyyy")

                            val monthNumber = month.split("/")
                            val currentMonthName =  monthList[monthNumber.first().toInt() - 1]
                            Log.e("testMonthNumber", currentMonthName)
                            when (position) {
                                0 -> {
                                    binding.dateTitle.text = getString(R.string.this_month_you_successfully)
                                }
                                1 -> {
                                    binding.dateTitle.text = getString(R.string.previous_month_you_successfully)
                                }
                                else -> {
                                    binding.dateTitle.text = getString(R.string.in_month_you_successfully, "$currentMonthName ${monthNumber[1]}")
                                }
                            }
                        }

                        UiEvent.SecondaryEvent -> {
                            // Only the year of the start date is used, as a page title for any
                            // position after the current year.
                            val month = formatDate(startDate.toLong(), "yyyy")
                            when (position) {
                                0 -> {
                                    binding.dateTitle.text = getString(R.string.this_year_you_successfully)
                                }
                                else -> {
                                    binding.dateTitle.text = getString(R.string.in_year_you_successfully, month)
                                }
                            }
                        }

                        // This period uses a single fixed title whatever the page position.
                        UiEvent.PrimaryEvent -> binding.dateTitle.text = getString(R.string.you_successfully_finished)
                        else -> {}
                    }
                }
            })
        } catch (e: Exception) {
            Log.e("listUpdate", "error", e)
        }
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onViewCreatedJob()
        // Only User values fill the points card; any other value leaves the card unchanged.
        viewModel.statistics.observe(viewLifecycleOwner) { user ->
            with(binding.statisticsByPoints) {
                when (user) {
                    is User -> {

                        pointsValue.text = user.total.toString()
                        flexibilityValue.text = user.flexibility.toString()
                        staminaValue.text = user.endurance.toString()
                        focusValue.text = user.concentration.toString()
                        strengthValue.text = user.power.toString()
                        mobilityValue.text = user.agility.toString()
                        balanceValue.text = user.balance.toString()
                        keepItUpMessage = getString(R.string.keep_it_up, user.firstName)
                        // Also set directly here because the page callback applies keepItUpMessage
                        // only when a page is selected.
                        binding.keepItUpText.text = keepItUpMessage
                    }
                }
            }
        }

        viewModel.profile.observe(viewLifecycleOwner) { lessons ->
            with(binding) {
                val displayMetrics = DisplayMetrics()
                requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)

                context?.let { dpToPx(it, 74) }
                lessons.size

                // A new HistoryAdapter is built for every profile emission. It receives the
                // lessons and three view-model navigation callbacks for rewards, lesson details
                // and challenge lesson details.
                historyList.adapter = HistoryAdapter(
                    lessons,
                    requireContext(),
                    onClickReward = viewModel::navigateToFullReward,
                    viewModel::navigateToLessonDetails,
                    viewModel::navigateToChallengeLessonDetails
                )
                if (showHeader) GlobalScope.launch(Dispatchers.Main) { scrollHistoryToBottom(binding) }

            }
        }
        viewModel.loadHistoryJob()

        // The initial period is QuaternaryEvent, whose titles refer to this week and last week.
        updateUserList(UiEvent.QuaternaryEvent)

        binding.toolbar.setNavigationOnClickListener{
            viewModel.onBackClick()
        }

        // Each tab click passes the tab's UiEvent to updateUserList, which rebuilds the chart
        // adapter and its history collection.
        binding.datePicker.setOnTabClickListener { event ->
            updateUserList(event)
        }
    }

    /**
     * Delegates to the same view-model call as the toolbar's navigation click.
     */
    override fun refreshStatistics() {
        viewModel.onBackClick()
    }

    companion object
}
