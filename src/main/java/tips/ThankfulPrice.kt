/*
 * Serializable payload saying whether to display tips and which tip options exist.
 */
package tips

import kotlinx.serialization.Serializable

@Serializable
data class ThankfulPrice(
    val should_display: Boolean,
    val tips: List<Tip>
)
