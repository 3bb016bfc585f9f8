/*
 * Implements ResourceProvider by reading everything from the Resources of one held Context, so
 * every result follows that context's configuration, including any locale applied to it.
 */
package resources

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.welmetor.yogaclub.R

class ResourceProviderImpl(private val context: Context) : ResourceProvider {

    /**
     * Without arguments the plain getString is used, so text containing % is returned as written
     * instead of being formatted.
     */
    override fun getString(@StringRes resourceIdentifier: Int, vararg arguments: Any): String =
        if (arguments.isNotEmpty()) context.resources.getString(resourceIdentifier, *arguments)
        else context.resources.getString(resourceIdentifier)

    @ColorInt
    override fun getColor(@ColorRes resId: Int): Int =
        ContextCompat.getColor(context, resId)

    override fun getQuantityString(
        @PluralsRes resId: Int,
        quantity: Int,
        vararg formatArgs: Any
    ): String =
        context.resources.getQuantityString(resId, quantity, *formatArgs)

    /**
     * Always loads the same bundled font, and the nullable return type lets callers handle a
     * missing typeface.
     */
    override fun getTypeface(): Typeface? =
        ResourcesCompat.getFont(context, R.font.pf_din_text_regular)

    override fun getDimension(id: Int): Float =
        context.resources.getDimension(id)

    /**
     * Takes no id and always returns the sounds array.
     */
    override fun getStringArray(): Array<String> {
        return context.resources.getStringArray(R.array.sounds)

    }
}
