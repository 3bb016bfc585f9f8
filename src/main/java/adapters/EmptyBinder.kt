/*
 * Holder setup that does nothing, for rows with no state to bind.
 */
package adapters

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as a_2

object EmptyBinder : (a_2<*, *>) -> Unit {
    override fun invoke(_delegate: a_2<*, *>) {
    }
}
