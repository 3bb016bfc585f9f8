/*
 * A four-tab segmented control (total, year, month, week) that highlights one tab and reports tab
 * changes. Each tab's click handler calls selectTab, which is also public so callers can set the
 * tab directly. selectTab notifies the listener only on a change, then repaints every tab. Tab
 * looks change only inside selectTab, so until its first call they come from the inflated layout.
 */
package com.welmetor.yogaclub.feature.main.view.datepicker

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ViewDatePickerBinding
import com.welmetor.yogaclub.R
import ui.events2.UiEvent

class CustomDataPicker(context: Context, attr: AttributeSet) : ConstraintLayout(context, attr) {

    lateinit var binding: ViewDatePickerBinding
    /**
     * Starts on the week tab, so an early selectTab(QuaternaryEvent) repaints the tabs without
     * notifying the listener.
     */
    private var selectedTab: UiEvent = UiEvent.QuaternaryEvent
    /**
     * Stays null until setOnTabClickListener is called; changes made before that are not reported.
     */
    private var onTabClickListener: ((UiEvent) -> Unit)? = null

    companion object {
        const val UNSELECTED = 0
    }

    init {
        binding = ViewDatePickerBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)

        binding.totalTimeText.setOnClickListener {
            // Tapping the tab that is already selected does nothing, not even a repaint.
            if (selectedTab != UiEvent.PrimaryEvent)
                selectTab(UiEvent.PrimaryEvent)
        }
        binding.yearText.setOnClickListener {
            if (selectedTab != UiEvent.SecondaryEvent)
                selectTab(UiEvent.SecondaryEvent)
        }
        binding.monthText.setOnClickListener {
            if (selectedTab != UiEvent.TertiaryEvent)
                selectTab(UiEvent.TertiaryEvent)
        }
        // Has no guard, so re-tapping week repaints, but selectTab still keeps the listener
        // silent.
        binding.weekText.setOnClickListener {
            selectTab(UiEvent.QuaternaryEvent)
        }

    }


    fun selectTab(selectedTab: UiEvent) {
        // Example: the current tab is week and year is tapped, so the listener gets SecondaryEvent
        // before the field is updated.
        if (this.selectedTab != selectedTab) {
            onTabClickListener?.invoke(selectedTab)
        }
        this.selectedTab = selectedTab

        // Resets all four tabs to the unselected look first, so the tab selected before is cleared
        // without tracking which one it was.
        binding.apply {
            totalTimeText.setBackgroundResource(R.drawable.bg_date_picker_start_gray)
            totalTimeText.setTextColor(Color.BLACK)

            yearText.setBackgroundColor(Color.parseColor("#F3F3F3"))
            yearText.setTextColor(Color.BLACK)

            monthText.setBackgroundColor(Color.parseColor("#F3F3F3"))
            monthText.setTextColor(Color.BLACK)

            weekText.setBackgroundResource(R.drawable.bg_date_picker_end_gray)
            weekText.setTextColor(Color.BLACK)

            // Only the chosen tab gets the selected fill and white text; the end tabs use
            // drawables, the middle ones plain colors.
            when (selectedTab) {
                UiEvent.PrimaryEvent -> {
                    binding.totalTimeText.setBackgroundResource(R.drawable.bg_date_picker_start_green)
                    binding.totalTimeText.setTextColor(Color.WHITE)
                }
                UiEvent.SecondaryEvent -> {
                    binding.yearText.setBackgroundColor(Color.parseColor("#1EA149"))
                    binding.yearText.setTextColor(Color.WHITE)
                }
                UiEvent.TertiaryEvent -> {
                    binding.monthText.setBackgroundColor(Color.parseColor("#1EA149"))
                    binding.monthText.setTextColor(Color.WHITE)
                }
                UiEvent.QuaternaryEvent -> {
                    binding.weekText.setBackgroundResource(R.drawable.bg_date_picker_end_green)
                    binding.weekText.setTextColor(Color.WHITE)
                }
            }
        }

    }


    fun setOnTabClickListener(onTabClick: (UiEvent) -> Unit) {
        onTabClickListener = onTabClick
    }
}
