/*
 * Initializer that does nothing, for delegates of any item and binding type that need no listeners
 * or per-bind work.
 */
package delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as AdapterDelegateViewHolder

object EmptyDelegateInitializer2 : (AdapterDelegateViewHolder<*, *>) -> Unit {
    override fun invoke(adapterDelegateViewBinding: AdapterDelegateViewHolder<*, *>) = Unit

}
