package contraindication

data class Contraindication(
    val description: String?,
    val id: Int?,
    var selected: Boolean?
)
