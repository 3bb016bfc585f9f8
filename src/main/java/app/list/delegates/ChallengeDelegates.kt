/*
 * Builds the adapter delegate for challenge cards from the shared inflater, matcher and
 * parent-inflater values, plus an initializer that adds a click handler and a card binder to each
 * new holder.
 */
package app.list.delegates

import android.annotation.SuppressLint
import app.challenges.ui.ChallengeUiEntity
import app.ui.binding.ItemChallengeBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import dsl.AdapterDelegate as DslViewBindingListAdapterDelegate
import resources.ResourceProvider
import utils.setDebouncedClickListener
import ui.items.StableIdItem

/**
 * Keeps only the digit characters and parses them, so "x1y23" gives 123; toInt throws if no digits
 * remain or the number exceeds Int range.
 */
internal fun parseDigits(string: String): Int {
    val sb = StringBuilder()
    for (element in string) {
        if (element.isDigit()) {
            sb.append(element)
        }
    }
    return sb.toString().toInt()
}

@SuppressLint("SetTextI18n")
fun createChallengeDelegate(
    resourceProvider: ResourceProvider,
    onChallengeClick: (ChallengeUiEntity) -> Unit,
): AdapterDelegate<List<StableIdItem>> {
    return DslViewBindingListAdapterDelegate<ChallengeUiEntity, StableIdItem, ItemChallengeBinding>(
        ChallengeViewBindingInflater,
        ChallengeItemMatcher,
        {
            val rootView = binding.root
            // The listener is set once per holder but reads the item at click time, so a recycled
            // holder reports the item it holds now.
            rootView.setDebouncedClickListener(500L, { CardClickListener(onChallengeClick, this)(rootView) })
            bind(ChallengeCardBinder(this, resourceProvider))
        },
        ChallengeParentInflater,
    )
}
