package app.extensions

import android.view.View
import androidx.annotation.StringRes

/** The text of [id] in the view's context (its language). */
fun View.string(@StringRes id: Int): String = context.getString(id)
