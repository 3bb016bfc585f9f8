/*
 * Lists notifications, each row a two-page ViewPager2 whose first page shows the notification and
 * whose second page acts as a swipe-to-delete target. Row holders receive the adapter's own
 * deleteItem instead of the caller's onDelete, so a swipe first reports the item outward, then
 * drops it from items and redraws the whole list. Checked changes and clicks pass straight through
 * to the caller with the row's item attached.
 */
package ui.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.notification.NotificationItemData
import app.ui.binding.ItemNotificationSwipeBinding

class NotificationAdapter(
    val ctx: Fragment,
    val onDelete: (NotificationItemData) -> Unit,
    val onChangeChecked: (NotificationItemData, Boolean) -> Unit,
    val onClick: (NotificationItemData) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = mutableListOf<NotificationItemData>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return NotificationViewHolder.create(
            parent,
            ctx,
            this::deleteItem,
            onChangeChecked,
            onClick
        )
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates NotificationViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as NotificationViewHolder).bind(items[position])
    }

    class NotificationViewHolder(
        val binding: ItemNotificationSwipeBinding,
        val ctx: Fragment,
        val onDelete: (NotificationItemData) -> Unit,
        val onChangeChecked: (NotificationItemData, Boolean) -> Unit,
        val onClick: (NotificationItemData) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the page callback from the latest bind so a rebind can unregister it.
         */
        private var onSwiped: ViewPager2.OnPageChangeCallback? = null

        fun bind(item: NotificationItemData) {
            // A fresh pager adapter is built on every bind, so the page fragments are recreated
            // for each item shown.
            binding.bodyPager.adapter =
                NotificationPagerAdapter(
                    ctx,
                    item,
                    { onChangeChecked(item, it) },
                    { onClick(item) }
                )
            // The row's swipe deletes only the reminder it shows now
            onSwiped?.let(binding.bodyPager::unregisterOnPageChangeCallback)
            binding.bodyPager.registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        // Swiping to the second page removes the notification
                        if (position == 1) onDelete(item)
                    }
                }.also { onSwiped = it }
            )
        }

        companion object {
            fun create(
                parent: ViewGroup,
                ctx: Fragment,
                onDelete: (NotificationItemData) -> Unit,
                onChangeChecked: (NotificationItemData, Boolean) -> Unit,
                onClick: (NotificationItemData) -> Unit
            ): NotificationViewHolder {
                val itemBinding =
                    ItemNotificationSwipeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return NotificationViewHolder(itemBinding, ctx, onDelete, onChangeChecked, onClick)
            }
        }
    }

    /**
     * The caller hears of the deletion before removal; remove drops the first equal item, and
     * notifyDataSetChanged rebinds every row.
     */
    private fun deleteItem(item: NotificationItemData) {
        onDelete(item)
        items.remove(item)
        notifyDataSetChanged()
    }
}
