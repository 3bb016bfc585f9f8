/*
 * A horizontal LinearLayoutManager whose smooth scrolls run through CenterSmoothScroller. That
 * scroller aligns the target item's center with the center of the scrolling area instead of the
 * nearest edge, and it moves more slowly than the default.
 */
package com.welmetor.yogaclub.feature.main.commonlistcontent.list.presentation.adapter

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class CenterLayoutManager(context: Context) : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val smoothScroller = CenterSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    // Scrolls so that the target item ends up in the middle of the list.
    class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        /**
         * Ignores snapPreference and returns the shift that centers the view: with box 0..1000 and
         * view 100..300, 500 - 200 = 300, which moves the view's center from 200 to 500.
         */
        override fun calculateDtToFit(
            viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int
        ): Int = (boxEnd - boxStart) / 2 + boxStart - ((viewEnd - viewStart) / 2 + viewStart)

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // This is milliseconds per pixel, which comes to 150 ms per inch; on a 420 dpi screen
            // that is about 0.36 ms per pixel.
            return 150f / displayMetrics.densityDpi
        }
    }

    companion object
}
