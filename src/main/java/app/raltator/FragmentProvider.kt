/*
 * Zero-argument function that returns the wrapped fragment on every call.
 */
package app.raltator

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentProvider(private val fragment: Fragment) : Lambda<Any?>(0),
	Function0<Any?> {

	override fun invoke(): Any = fragment
}
