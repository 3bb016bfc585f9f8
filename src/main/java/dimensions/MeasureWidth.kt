package dimensions

import android.view.View

/** The width of a plan in the paywall's list: three share the screen's width. */
fun View.measureWidth(): Int = resources.displayMetrics.widthPixels / 3
