package app.main.uientity

import ui.items.AdapterItem

data class PopularLessonsUiEntity(
    val lessons: List<AdapterItem>
) : AdapterItem {
    override val itemId: Long
        get() = lessons.hashCode().toLong()

    override fun getContentHash(): Int {
        return this.hashCode()
    }
}
