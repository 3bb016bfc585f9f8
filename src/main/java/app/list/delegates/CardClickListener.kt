/*
 * Click handler for a challenge card; when invoked with any view it passes the holder's currently
 * bound item to the supplied callback.
 */
package app.list.delegates

import android.view.View
import app.challenges.ui.ChallengeUiEntity
import app.ui.binding.ItemChallengeBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class CardClickListener(
    private val onClick: (ChallengeUiEntity) -> Unit,
    private val delegate: AdapterDelegateViewBindingViewHolder<ChallengeUiEntity, ItemChallengeBinding>,
) : (View) -> Unit {

    override fun invoke(it: View) {
        onClick(delegate.item)
    }
}
