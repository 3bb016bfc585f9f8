package delegates

import adapter.AdapterDelegateViewHolder

object EmptyDelegateInitializer2 : (AdapterDelegateViewHolder<*, *>) -> Unit {
    override fun invoke(adapterDelegateViewBinding: AdapterDelegateViewHolder<*, *>) = Unit

}
