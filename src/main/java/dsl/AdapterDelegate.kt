package dsl

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate

/** A list item's delegate built from its parts: adapterdelegates4's view-binding delegate. */
@Suppress("FunctionName")
fun <I : T, T, V : ViewBinding> AdapterDelegate(
    viewInflater: (LayoutInflater, ViewGroup) -> V,
    itemPredicate: (T, List<T>, Int) -> Boolean,
    delegateInitializer: AdapterDelegateViewBindingViewHolder<I, V>.() -> Unit,
    parentViewInflater: (ViewGroup) -> LayoutInflater,
): DslViewBindingListAdapterDelegate<I, T, V> =
    DslViewBindingListAdapterDelegate(viewInflater, itemPredicate, delegateInitializer, parentViewInflater)
