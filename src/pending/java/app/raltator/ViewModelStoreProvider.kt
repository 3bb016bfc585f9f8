package app.raltator

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelStoreProvider(private val ownerProducer: Function0<*>) : Lambda<Any?>(0),
	Function0<Any?> {

	override fun invoke(): Any = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
