package dsl

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/** A list item's delegate built from its parts: adapterdelegates4's view-binding delegate. */
@Suppress("FunctionName")
inline fun <reified I : T, T, V : ViewBinding> AdapterDelegate(
    noinline viewInflater: (LayoutInflater, ViewGroup) -> V,
    noinline itemPredicate: (T, List<T>, Int) -> Boolean,
    noinline delegateInitializer: AdapterDelegateViewBindingViewHolder<I, V>.() -> Unit,
    noinline parentViewInflater: (ViewGroup) -> LayoutInflater,
): AdapterDelegate<List<T>> = adapterDelegateViewBinding(viewInflater, itemPredicate, parentViewInflater, delegateInitializer)
