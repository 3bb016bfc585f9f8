/*
 * Bundles one contraindication entry with its optional group and asana list; only id and position
 * are required.
 */
package app.contraindication

data class ContraindicationsAsanaData(
    val id: Long,
    val shortTitle: String?,
    val position: Int,
    val contraindicationGroup: ContraindicationAsanaGroup?,
    val miveno: List<ContraindicationAsana>?,
    val title: String?
)
