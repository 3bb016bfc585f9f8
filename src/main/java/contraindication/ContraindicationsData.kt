/*
 * Serializable record pairing a nullable contraindication list with nullable id, kind and display
 * name.
 */
package contraindication

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field may decode from JSON null; key "display_name" fills displayName.
 */
@Serializable
data class ContraindicationsData(
    val contraindications: List<Contraindication>?,
    @SerialName("display_name") val displayName: String?,
    val id: Int?,
    val kind: String?
)
