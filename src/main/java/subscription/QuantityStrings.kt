/*
 * Passes a plural resource, its count and the format arguments straight to getQuantityString.
 */
package subscription

import androidx.annotation.PluralsRes
import resources.ResourceProvider

internal fun ResourceProvider.getQuantityString2(@PluralsRes resId: Int, quantity: Int, vararg formatArgs: Any) =
    getQuantityString(resId, quantity, *formatArgs)
