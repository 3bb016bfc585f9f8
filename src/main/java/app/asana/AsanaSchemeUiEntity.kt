/*
 * Holds the display data for one asana in a scheme, including leg side and flip state.
 */
package app.asana

import core.enums.AsanaLegSide

data class AsanaSchemeUiEntity(
    val title: String,
    val description: String?,
    val pictureUrl: String,
    val pictureThumbUrl: String?,
    val legsIcon: Int,
    val counterText: String,
    val isFlipped: Boolean,
    val legSide: AsanaLegSide? = null,
)
