/*
 * A LinearLayoutManager that never scrolls sideways.
 */
package com.welmetor.yogaclub.feature.subscriptions.presentation

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class SubscriptionsFragmentInitViewsLmClosure1x1x1x1(ctx: Context) : LinearLayoutManager(ctx) {
    /**
     * Returning false blocks horizontal scrolling, even when the orientation is horizontal.
     */
    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
