/*
 * Holds a city's string id and an optional long name.
 */
package app.model

data class City(val id: String, val longName: String?)
