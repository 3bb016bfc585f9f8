package app.asana

data class AsanaSchemeUiEntity(
    val title: String,
    val titleSanskrit: String?,
    val iconUrlLarge: String,
    val iconUrlMedium: String?,
    val legsIcon: LegsIcon?,
    val counterText: String,
    val isFlipped: Boolean,
)
