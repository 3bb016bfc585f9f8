/*
 * Lets DiffUtil match AdapterItems by itemId and report no change when their contentHash values
 * are equal; ProgramListAdapter uses it.
 */
package programlist

import androidx.recyclerview.widget.DiffUtil
import ui.items.AdapterItem

internal class SectionItemDiff : DiffUtil.ItemCallback<AdapterItem>() {

  override fun areItemsTheSame(
      oldItem: AdapterItem, newItem: AdapterItem
  ): Boolean = oldItem.itemId == newItem.itemId

  override fun areContentsTheSame(
      oldItem: AdapterItem, newItem: AdapterItem
  ): Boolean = oldItem.contentHash == newItem.contentHash
}
