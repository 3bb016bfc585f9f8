/*
 * Each ProfileMenuItem carries its own title, tap action, counter and optional switch, and the
 * adapter only binds these onto item_profile rows. Assigning a new list redraws everything.
 */
package app.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemProfileBinding
import utils.setDebouncedClickListener

/** A row of the profile's menu: its title, what a tap does, a counter, and for the ads row its switch. */
class ProfileMenuItem(
    @StringRes val title: Int,
    val onClick: () -> Unit,
    val counter: Int = 0,
    val onSwitch: ((Boolean) -> Unit)? = null,
    val checked: Boolean = false,
)

/** The profile's menu, one item_profile row per item. */
class ProfileMenuAdapter : RecyclerView.Adapter<ProfileMenuAdapter.MenuViewHolder>() {

    /**
     * There is no diffing: any assignment rebinds every row.
     */
    var items: List<ProfileMenuItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MenuViewHolder(ItemProfileBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) = with(holder.binding) {
        val item = items[position]
        titleText.setText(item.title)
        counterText.text = item.counter.toString()
        // A counter of zero or less is hidden.
        counterText.isVisible = item.counter > 0
        // The arrow and the switch exclude each other, and the presence of onSwitch decides which
        // one shows.
        arrowIcon.isVisible = item.onSwitch == null
        addSwitch.isVisible = item.onSwitch != null
        // The listener is cleared before isChecked is set, so binding a recycled row never fires
        // an earlier item's switch callback or this item's own.
        addSwitch.setOnCheckedChangeListener(null)
        addSwitch.isChecked = item.checked
        item.onSwitch?.let { addSwitch.setOnCheckedChangeListener(AdsSwitchListener(it)) }
        root.setDebouncedClickListener(item.onClick, 500L)
    }

    class MenuViewHolder(val binding: ItemProfileBinding) : RecyclerView.ViewHolder(binding.root)
}
