/*
 * Three gender values, with ordinals in the order OTHER, MALE, FEMALE.
 */
package app.model

enum class Gender {
    OTHER,
    MALE,
    FEMALE
}
