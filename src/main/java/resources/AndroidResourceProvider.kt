package resources

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import com.welmetor.yogaclub.R

/** Reads the app's resources for ViewModels and use cases. */
class AndroidResourceProvider(private val context: Context) : ResourceProvider {

    override fun getTypeface(): Typeface? = Typeface.DEFAULT

    // Without arguments the text comes as it is (a format like "%d kcal" is filled in later)
    override fun getString(resourceIdentifier: Int, vararg arguments: Any): String =
        if (arguments.isEmpty()) context.getString(resourceIdentifier) else context.getString(resourceIdentifier, *arguments)

    override fun getColor(resId: Int): Int = ContextCompat.getColor(context, resId)

    override fun getQuantityString(resId: Int, quantity: Int, vararg formatArgs: Any): String =
        context.resources.getQuantityString(resId, quantity, *formatArgs)

    override fun getDimension(id: Int): Float = context.resources.getDimension(id)

    override fun getStringArray(): Array<String> = context.resources.getStringArray(R.array.sounds)
}
