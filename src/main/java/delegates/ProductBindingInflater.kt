/*
 * Inflates the duration filter chip item layout without attaching it to root, leaving attachment
 * to the RecyclerView.
 */
package delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ItemDurationFilterBinding

object ProductBindingInflater : (LayoutInflater, ViewGroup) -> ItemDurationFilterBinding {
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): ItemDurationFilterBinding =
        ItemDurationFilterBinding.inflate(layoutInflater, root, false)

}
