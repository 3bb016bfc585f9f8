/*
 * Declares resource lookups for strings, plurals, colors, dimensions, a typeface and a string
 * array, with callers passing only resource ids and no Context.
 */
package resources

import android.graphics.Typeface
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

interface ResourceProvider {

    fun getTypeface(): Typeface?

    fun getString(@StringRes resourceIdentifier: Int, vararg arguments: Any): String

    /**
     * getString2 forwards to getString without format arguments.
     */
    fun getString2(@StringRes resourceIdentifier: Int): String = getString(resourceIdentifier)

    @ColorInt
    fun getColor(@ColorRes resId: Int): Int

    fun getQuantityString(
        @PluralsRes resId: Int,
        quantity: Int,
        vararg formatArgs: Any
    ): String

    fun getDimension(id: Int): Float

    fun getStringArray(): Array<String>
}
