package utils

import android.os.SystemClock
import android.view.View

/** Runs [action] on a click, ignoring clicks that come within [delayMillis] of the last one. */
fun View.setDebouncedClickListener(action: () -> Unit, delayMillis: Long) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= delayMillis) {
            lastClick = now
            action()
        }
    }
}

fun View.setDebouncedClickListener(delayMillis: Long, action: () -> Unit) = setDebouncedClickListener(action, delayMillis)
