/*
 * Holds one asana as listed under a contraindication; every field except id, number and title may
 * be null.
 */
package app.contraindication

data class ContraindicationAsana(
    val category: AsanaCategory?,
    val id: Int,
    val image_medium_url: String?,
    val image_original_url: String?,
    val image_svg_url: String?,
    val number: Int,
    val title: String,
    val title_sanskrit: String?,
)
