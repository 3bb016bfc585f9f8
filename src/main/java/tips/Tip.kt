package tips

import kotlinx.serialization.Serializable

/**
 * Serializable tip option; isSelected is false when the input omits it.
 */
@Serializable
data class Tip(
    val label: String,
    val price: Int,
    val product_id: String,
    var isSelected: Boolean = false
)
