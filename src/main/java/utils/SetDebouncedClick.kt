package utils

import android.view.View

/** Runs [action] on a click of [view], ignoring clicks that come within [delayMillis] of the last one. */
fun setDebouncedClick(view: View, action: () -> Unit, delayMillis: Long) = view.setDebouncedClickListener(action, delayMillis)
