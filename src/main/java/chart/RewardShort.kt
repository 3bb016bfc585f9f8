/*
 * Internal compact reward record that carries an icon URL, a numeric id and a title.
 */
package chart

internal data class RewardShort(
    val icon_url: String,
    val id: Int,
    val title: String,
)
