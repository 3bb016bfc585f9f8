/*
 * Holds one notification's hour, minutes, day values and a mutable checked flag.
 */
package app.notification

data class NotificationItemData(
    val hour: Int,
    val minutes: Int,
    val days: List<Int>,
    var isChecked: Boolean,
)
