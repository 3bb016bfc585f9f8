/*
 * Shows a full-screen bottom sheet that lists seven user levels, highlights the user's current
 * level and fades the levels above it. The arguments set by newInstance are read in onCreate.
 * onViewCreated then uses them to style the rows, place the visible dividers and fill the progress
 * bar before it observes the view model's levels state. While loading, a shimmer replaces the main
 * layout. On success each hours label is filled by list index, and on error a message is raised
 * and the sheet closes.
 */
package app.levels.sheet

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welmetor.yogaclub.R
import com.welmetor.yogaclub.feature.main.profile.rewards.presentation.LevelsInfoViewModel
import app.ui.binding.UserLevelBottomSheetBinding
import ui.events.ErrorMessageEvent
import app.model.Level
import fetch.FetchState
import utils.FragmentViewBindingProperty
import utils.setDebouncedClickListener

class UserLevelBottomSheet : BaseBottomSheetDialogFragment() {

    private val binding by FragmentViewBindingProperty(this, UserLevelBottomSheetBinding::class)
    private val viewModel by viewModels<LevelsInfoViewModel>()

    /**
     * These lists are parallel by position, so index i belongs to level i+1. dividers holds six
     * views while the other three hold seven, and all of them are refilled in onViewCreated.
     */
    private var dividers: ArrayList<View> = ArrayList()
    private var levelLayouts: ArrayList<LinearLayout> = ArrayList()
    private var levelNameViews: ArrayList<TextView> = ArrayList()
    private var hoursViews: ArrayList<TextView> = ArrayList()

    private var levelInfo : Level? = null
    private var levelName : String? = null
    private var nextLevelText : String? = null

    companion object {
        /**
         * Storing the values in the fragment's arguments Bundle lets them come back when the
         * fragment is recreated. onCreate reads them back under the same three keys.
         */
        fun newInstance(currentLevelInfo: Level?, currentLevelName: String?, forNextLevelText: String): UserLevelBottomSheet {
            val args = Bundle()
            val fragment = UserLevelBottomSheet()
            args.putParcelable("arg_current_level_info", currentLevelInfo)
            args.putString("arg_level_name", currentLevelName)
            args.putString("arg_for_next_level_text", forNextLevelText)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            levelInfo = it.getParcelable("arg_current_level_info")
            levelName = it.getString("arg_level_name")
            nextLevelText = it.getString("arg_for_next_level_text")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Forces the sheet to open fully expanded when the dialog is shown. If the dialog is not a
        // BottomSheetDialog or has no rootLayout, the listener returns without doing anything.
        dialog?.setOnShowListener {
            val dialog = it as? BottomSheetDialog ?: return@setOnShowListener
            val sheetView =
                dialog.findViewById<ConstraintLayout>(R.id.rootLayout) ?: return@setOnShowListener
            BottomSheetBehavior.from(sheetView).state = BottomSheetBehavior.STATE_EXPANDED
        }
        return inflater.inflate(R.layout.user_level_bottom_sheet, container, false)
    }

    override fun onResume() {
        super.onResume()
        // The window is resized here because the dialog window exists by onResume. It is stretched
        // to fill the screen in both directions.
        dialog?.window?.setLayout(
            MATCH_PARENT,
            MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            dividers = arrayListOf(
                divider1,
                divider2,
                divider3,
                divider4,
                divider5,
                divider6
            )
            levelLayouts = arrayListOf(
                ll1,
                ll2,
                ll3,
                ll4,
                ll5,
                ll6,
                ll7
            )
            levelNameViews = arrayListOf(
                tvLvlName1,
                tvLvlName2,
                tvLvlName3,
                tvLvlName4,
                tvLvlName5,
                tvLvlName6,
                tvLvlName7
            )
            hoursViews = arrayListOf(
                tvHoursForUpgrade1,
                tvHoursForUpgrade2,
                tvHoursForUpgrade3,
                tvHoursForUpgrade4,
                tvHoursForUpgrade5,
                tvHoursForUpgrade6,
                tvHoursForUpgrade7,
            )

            // A null level counts as id 7, the last level. Ids are 1-based, so the list position
            // is id minus one, and the id must lie in 1..7 for these lookups.
            val userLevelId = levelInfo?.id ?: 7
            val userLevelPosition = userLevelId - 1
            levelNameViews[userLevelPosition].typeface = Typeface.DEFAULT_BOLD
            hoursViews[userLevelPosition].setTextColor(Color.BLACK)
            hoursViews[userLevelPosition].typeface = Typeface.DEFAULT_BOLD
            // Rows whose index is at or above the id belong to levels beyond the user's. For
            // example, id 3 dims indices 3 to 6, which are levels 4 to 7.
            for (i in levelLayouts.indices) {
                if (i >= userLevelId) {
                    levelLayouts[i].alpha = 0.5f
                }
            }

            // Only the dividers around the current level stay visible
            when(userLevelId) {
                // For level 1 only the first divider is shown, and for level 7 only the last one
                // (index 5).
                1 -> {
                    dividers.forEach {
                        it.isVisible = false
                    }
                    divider1.isVisible = true
                }
                7 -> {
                    dividers.forEach {
                        it.isVisible = false
                    }
                    divider6.isVisible = true
                }
                else -> {
                    dividers.forEach {
                        it.isVisible = false
                    }
                    for (i in dividers.indices) {
                        // For a middle level, the dividers at id-2 and id-1 are shown, which sit
                        // on either side of row id-1. For example, id 4 shows divider indices 2
                        // and 3.
                        if (i == userLevelId - 1 || i == userLevelId - 2) {
                            dividers[i].isVisible = true
                        }
                    }
                }
            }

            tvLevel.text = levelName
            levelProgress.isEnabled = false
            levelProgress.max = 100
            // process is read as a 0..1 fraction and scaled to a percentage, with toInt truncating
            // the result. For example, 0.427 gives 42. A null level shows a full bar.
            levelProgress.progress = ((levelInfo?.process ?: 1.0f) * 100).toInt()

            tvForNextLevel.text = nextLevelText

            btnItsClear.setDebouncedClickListener(500L) { dismiss() }

            // Bound to the view lifecycle, so updates stop once the sheet's view is destroyed.
            viewModel.levelsInfo.observe(viewLifecycleOwner) { state ->
                when (state) {
                    is FetchState.Idle -> Unit
                    is FetchState.Loading -> {
                        shimmerViewContainer.isVisible = true
                        llMain.isVisible = false
                    }
                    is FetchState.Success -> {
                        shimmerViewContainer.isVisible = false
                        llMain.isVisible = true
                        // Each returned level writes to the hours label at the same index, so at
                        // most seven levels fit. The plural form is picked by maxScore. For
                        // example, a level at index 2 with minScore 10 and maxScore 20 reads "10 -
                        // " followed by the plural text for 20.
                        state.data.forEachIndexed { index, level ->
                            hoursViews[index].text = when (index) {
                                // The first level has no lower bound, so it shows only "until"
                                // with its max.
                                0 -> "${getString(R.string.until)} ${
                                    resources.getQuantityString(
                                        R.plurals.hours_plurals,
                                        level.maxScore,
                                        level.maxScore
                                    )
                                }"
                                // The last level has no upper bound, so only its minScore goes
                                // into the format string.
                                6 -> getString(R.string.last_level_hours_plus, level.minScore)
                                else -> "${level.minScore} - ${
                                    resources.getQuantityString(
                                        R.plurals.hours_plurals,
                                        level.maxScore,
                                        level.maxScore
                                    )
                                }"
                            }
                        }
                    }
                    is FetchState.Error -> {
                        // Shows the common error text, then closes the sheet rather than leaving
                        // it stuck on the shimmer.
                        handleEvent(ErrorMessageEvent(R.string.common_error_text))
                        dismiss()
                    }
                }
            }
        }
    }
}
