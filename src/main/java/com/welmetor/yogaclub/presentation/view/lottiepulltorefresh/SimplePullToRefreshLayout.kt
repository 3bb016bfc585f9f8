package com.welmetor.yogaclub.presentation.view.lottiepulltorefresh

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** The lists' pull-to-refresh container (an animated one in the app; here AndroidX's swipe-to-refresh). */
class SimplePullToRefreshLayout(context: Context, attrs: AttributeSet? = null) : SwipeRefreshLayout(context, attrs) {

    /** Ends the refresh animation. */
    fun hide() {
        isRefreshing = false
    }

    fun finishRefreshing() = hide()

    fun stopRefreshing() = hide()

    /** What runs when the user pulls the list down (unless a screen sets its own listener). */
    val refreshListeners = mutableListOf<() -> Unit>()

    val onRefreshListeners get() = refreshListeners

    init {
        setOnRefreshListener { refreshListeners.forEach { it() } }
    }
}
