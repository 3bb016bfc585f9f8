/*
 * Pairs an integer id with a description text.
 */
package app.model

data class Contradiction(val id: Int, val description: String)
