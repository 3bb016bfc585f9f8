/*
 * Lazily yields a ViewModelStore by asking the producer for an owner and returning its store.
 */
package zenvizo

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The producer runs on every invoke, so nothing is cached here.
        val storeOwner = ownerProducer()
        return storeOwner.viewModelStore
    }
}
