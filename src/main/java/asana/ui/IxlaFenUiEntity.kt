/*
 * Holds display text for one entry; only the execution technique is required.
 */
package asana.ui

data class IxlaFenUiEntity(
    val benefits: CharSequence?,
    val contraindicationsText: CharSequence?,
    val executionTechnique: String,
    val advicesText: CharSequence?,
)
