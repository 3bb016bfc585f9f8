/*
 * Event carrying a URL string; as a data class, two events are equal when their urls are equal.
 */
package app.profile

import ui.events.Event

data class OpenWebLink(
    val url: String,
) : Event
