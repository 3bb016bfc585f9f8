/*
 * Holds a contraindication, pairing its id with its description text.
 */
package app.contraindication

data class Contraindication(val id: Long, val description: String)
