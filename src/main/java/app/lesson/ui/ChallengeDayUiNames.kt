/*
 * Each extension only forwards. The ResourceProvider functions pass their arguments on, spreading
 * the varargs with *, and each Asana property returns one of its fields.
 */
package app.lesson.ui

import androidx.annotation.ColorRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import app.contraindication.Asana
import resources.ResourceProvider

// The names the challenge day's mapping (toUiModel) reads its resources and asanas by.

fun ResourceProvider.getString2(@StringRes stringRes: Int, vararg formatArgs: Any): String = getString(stringRes, *formatArgs)

fun ResourceProvider.getQuantityString2(@PluralsRes pluralRes: Int, quantity: Int, vararg formatArgs: Any): String =
    getQuantityString(pluralRes, quantity, *formatArgs)

/**
 * The named argument resId cannot match this extension's colorRes parameter, so the call does not
 * recurse into itself.
 */
fun ResourceProvider.getColor(@ColorRes colorRes: Int): Int = getColor(resId = colorRes)

val Asana.name get() = title
val Asana.sanskritName get() = titleSanskrit
val Asana.thumbnailUrl get() = imageMediumUrl
val Asana.imageUrl get() = imageOriginalUrl
