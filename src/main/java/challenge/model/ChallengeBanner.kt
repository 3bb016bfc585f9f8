/*
 * Id, title and optional image link for a challenge banner.
 */
package challenge.model

data class ChallengeBanner(
    val id: Int,
    val title: String,
    val imageUrl: String?
)
