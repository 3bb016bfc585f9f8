/*
 * Resolves the owner lazily on each call and returns its ViewModelStore; if the producer returns
 * something that is not a ViewModelStoreOwner, a ClassCastException is thrown.
 */
package app.raltator

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelStoreProvider(private val ownerProducer: Function0<*>) : Lambda<ViewModelStore>(0),
	Function0<ViewModelStore> {

	override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
