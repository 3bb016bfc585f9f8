/*
 * Wraps a list of notification items in a single value.
 */
package app.notification

data class NotificationsList(
    val list: List<NotificationItemData>
)
