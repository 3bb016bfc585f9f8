/*
 * Supplies the two pages of a notification row: a detail fragment for the item, wired to its
 * checked and click callbacks, then an empty placeholder page. Both fragments are built once at
 * construction and returned by position.
 */
package ui.notifications

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.notification.NotificationItemData
import notificationpages.NotificationDetailFragment
import notificationpages.NotificationPlaceholderFragment

class NotificationPagerAdapter(
    ctx: Fragment,
    item: NotificationItemData,
    onChangeChecked: (Boolean) -> Unit,
    onClick: () -> Unit
) : FragmentStateAdapter(ctx) {

    val fragments: List<Fragment> = listOf(
        NotificationDetailFragment(item, onChangeChecked, onClick),
        NotificationPlaceholderFragment()
    )

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
