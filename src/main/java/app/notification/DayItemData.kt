/*
 * Holds a day label and a mutable checked flag that starts false; data-class equality includes the
 * flag.
 */
package app.notification

data class DayItemData(
    val name: String,
    var isChecked: Boolean = false,
)
