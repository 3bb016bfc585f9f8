/*
 * Immutable view state holding the loaded contraindications list and their count, empty and zero
 * by default.
 */
package app.contraindications

import app.common.observers.ViewState
import contraindication.ContraindicationsData

data class ContraindicationsViewState(
    val contraindicationsData: List<ContraindicationsData> = listOf(),
    val contraindicationsCount: Int = 0
) : ViewState
