package ui.model

/**
 * Display state of one asana's progress, where progressMax defaults to 15 * 1000 = 15000.
 */
data class AsanaProgressUiEntity(
    val asanaTitle: String,
    val progressPosition: Int,
    val progressMax: Int = 15 * 1000,
    val imgUrl: String?
)
