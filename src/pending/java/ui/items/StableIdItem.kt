package ui.items

interface StableIdItem {

    val itemId: Long

    fun contentHash() = -1

}
