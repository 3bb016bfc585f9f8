/*
 * Event carrying a share link string, compared by value as a data class.
 */
package app.profile

import ui.events.Event

data class ShareApp(
    val link: String,
) : Event
