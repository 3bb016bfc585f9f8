package ui.items

class NoStableIdItem : StableIdItem {

    override val itemId: Long
        get() = -1
}
