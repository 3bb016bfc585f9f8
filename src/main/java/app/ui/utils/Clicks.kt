package app.ui.utils

import android.view.View
import app.util.clicks

// The binding property and the debounced click under the names subscription management imports them by
typealias FragmentViewBindingProperty<T> = utils.FragmentViewBindingProperty<T>

fun View.click(time: Long, action: () -> Unit) = clicks(time, action)
