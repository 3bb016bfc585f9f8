/*
 * A serializable contraindication whose fields are all nullable; selected is a var, so it can
 * change after decoding.
 */
package contraindication

import kotlinx.serialization.Serializable

@Serializable
data class Contraindication(
    val description: String?,
    val id: Int?,
    var selected: Boolean?
)
