package app.main.uientity

import ui.items.FilterItem

class FilterToggleUiEntity : FilterItem {
    override val itemId: Long = Long.MAX_VALUE
    override var isChecked: Boolean = false
    override fun getContentHash(): Int {
        return (Long.MAX_VALUE - Int.MAX_VALUE).toInt()
    }

    override fun enable() {}
}
