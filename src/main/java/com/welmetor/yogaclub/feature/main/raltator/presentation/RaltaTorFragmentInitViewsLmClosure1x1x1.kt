/*
 * Vertical LinearLayoutManager whose list never scrolls vertically, since canScrollVertically
 * always returns false.
 */
package com.welmetor.yogaclub.feature.main.raltator.presentation

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

class RaltaTorFragmentInitViewsLmClosure1x1x1(context: Context) : LinearLayoutManager(context) {
    override fun canScrollVertically(): Boolean = false
}
