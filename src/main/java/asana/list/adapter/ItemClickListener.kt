/*
 * Turns a view click into a call of the holder's callback, passing the item captured at bind time.
 */
package asana.list.adapter

import android.view.View
import app.search.ui.SearchChallengeUiEntity

internal class ItemClickListener(
    private val holder: AsanaViewHolder,
    private val item: SearchChallengeUiEntity
) : (View) -> Unit {

    override fun invoke(view: View) {
        holder.onItemClick.invoke(item)
    }
}
