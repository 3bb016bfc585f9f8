/*
 * A level: its title, an optional description and image, and its min and max scores.
 */
package levels

data class LevelItem(
    val id: Int,
    val title: String,
    val description: String?,
    val image: String?,
    val minScore: Int,
    val maxScore: Int,
)
