/*
 * Event carrying the link that the details screen shares.
 */
package app.asana.details

import ui.events.Event

data class ShareAsana(val link: String) : Event
