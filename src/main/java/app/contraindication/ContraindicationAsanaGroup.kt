/*
 * Holds a contraindication group; data class equality compares id, name and position.
 */
package app.contraindication

data class ContraindicationAsanaGroup(val id: Int, val name: String, val position: Int)
