/*
 * Initializer for the skeleton holder that registers no bind step, so this code changes nothing
 * when an item is bound.
 */
package app.list.delegates

import app.ui.binding.LessonsGroupSkeletonBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ui.items.NoStableIdItem

internal val EmptyDelegateInitializer: AdapterDelegateViewBindingViewHolder<NoStableIdItem, LessonsGroupSkeletonBinding>.() -> Unit = {}
