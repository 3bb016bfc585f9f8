package app.util

import android.view.View
import utils.setDebouncedClickListener

/** [action] on a click, repeated clicks within [time] ms ignored. */
fun View.clicks(time: Long, action: () -> Unit) = setDebouncedClickListener(action, time)
