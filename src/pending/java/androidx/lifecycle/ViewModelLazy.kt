/*
 * Implements Lazy for a ViewModel. The first read of value calls both producers, gets the instance
 * through a ViewModelProvider and caches it. Later reads return the cache without calling the
 * producers again.
 */
package androidx.lifecycle

import kotlin.reflect.KClass

/**
 * Lazily obtains a ViewModel of [viewModelClass] from a [ViewModelProvider] and caches it.
 */
class ViewModelLazy<VM : ViewModel>(
    private val viewModelClass: KClass<VM>,
    private val storeProducer: () -> ViewModelStore,
    private val factoryProducer: () -> ViewModelProvider.Factory
) : Lazy<VM> {

    private var viewModel: VM? = null

    override val value: VM
        get() {
            // Copies the field into a local so the null check smart-casts, which a mutable
            // property does not allow.
            val viewModel = viewModel
            return if (viewModel == null) {
                val factory = factoryProducer()
                val store = storeProducer()
                ViewModelProvider(store, factory).get(viewModelClass.java).also {
                    this.viewModel = it
                }
            } else {
                viewModel
            }
        }

    /**
     * True only after value has been read once.
     */
    override fun isInitialized() = viewModel != null
}
