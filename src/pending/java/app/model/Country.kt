/*
 * Same shape as City: a string id and an optional long name.
 */
package app.model

data class Country(val id: String, val longName: String?)
