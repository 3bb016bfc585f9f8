package contraindication

import kotlinx.serialization.Serializable

@Serializable
data class ContraindicationsData(
    val contraindications: List<Contraindication>?,
    val display_name: String?,
    val id: Int?,
    val kind: String?
)
