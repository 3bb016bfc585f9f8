/*
 * Resolves the view model store lazily, calling the owner producer anew on each call and returning
 * that owner's store.
 */
package app.challenge3

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreGetter(private val ownerProducer: Function0<ViewModelStoreOwner>) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore {
    val owner: ViewModelStoreOwner = ownerProducer.invoke()
    return owner.viewModelStore
  }
}
