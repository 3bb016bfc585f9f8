package delegation

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

/** A list adapter whose item kinds are adapter delegates and whose list is diffed off the main thread. */
open class DelegatingAdapter<T>(diffCallback: DiffUtil.ItemCallback<T>) : AsyncListDifferDelegationAdapter<T>(diffCallback) {

    /** The adapter whose current items the delegates read. */
    protected val delegateState: DelegatingAdapter<T> get() = this

    protected fun AsyncListDiffer<T>.addDelegate(viewType: Int, delegate: AdapterDelegate<List<T>>) {
        delegatesManager.addDelegate(viewType, delegate)
    }

    open fun submitList(list: List<T>?) {
        items = list
    }
}
