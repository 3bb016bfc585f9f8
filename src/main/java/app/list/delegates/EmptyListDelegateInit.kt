/*
 * Initializer for the placeholder holder that registers EmptyListAction as its bind step, so
 * binding leaves the inflated empty-state layout unchanged.
 */
package app.list.delegates

import app.challenges.ui.PlaceholderUiEntity
import app.ui.binding.ItemEmptyActiveChallengesBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal val EmptyListDelegateInit: AdapterDelegateViewBindingViewHolder<PlaceholderUiEntity, ItemEmptyActiveChallengesBinding>.() -> Unit = {
    bind(EmptyListAction)
}
