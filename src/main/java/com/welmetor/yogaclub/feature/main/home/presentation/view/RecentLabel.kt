/*
 * Compound view that inflates the recent-lesson layout into itself and shows a text taken from the
 * android:text XML attribute or set later in code, with each assignment copied to the recentDate
 * view.
 */
package com.welmetor.yogaclub.feature.main.home.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import app.ui.binding.ViewRecentLessonBinding

import com.welmetor.yogaclub.R


class RecentLabel(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    var text: String? = null
        set(value) {
            field = value
            binding.recentDate.text = value
        }

    val binding: ViewRecentLessonBinding =
        ViewRecentLessonBinding.inflate(LayoutInflater.from(this.context), this, true)

    /**
     * Binding is declared above this block, so it is already inflated when the setter runs here;
     * reordering them would leave the setter touching an uninitialised binding.
     */
    init {
        context.obtainStyledAttributes(attrs, R.styleable.RecentLabel, 0, 0).apply {
            text = getText(R.styleable.RecentLabel_android_text)?.toString()
            recycle()
        }
    }

}
