/*
 * Sets up a view holder of any item and binding type with a bind callback that does nothing.
 */
package delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal object EmptyDelegateInitializer :
	(AdapterDelegateViewBindingViewHolder<*, *>) -> Unit {

    override fun invoke(binding: AdapterDelegateViewBindingViewHolder<*, *>) {
		binding.bind(EmptyListConsumer)
    }
}
