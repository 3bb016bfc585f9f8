/*
 * Group preview item keyed by id for diffing; its view type is the data-class hashCode, which is
 * derived from every field, including the nested group and asana list.
 */
package app.miveno

import app.contraindication.ContraindicationAsana
import app.contraindication.ContraindicationAsanaGroup
import preview.model.PreviewListItem

data class MivenoGroupPreviewUiEntity(
    val id: Long,
    val shortTitle: String,
    val position: Int,
    val contraindicationGroup: ContraindicationAsanaGroup,
    val miveno: List<ContraindicationAsana>,
    val title: String,
) : PreviewListItem {

    override fun viewType(): Int {
        return hashCode()
    }

    override fun getItemId(): Long {
        return id
    }

}
