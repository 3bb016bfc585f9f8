/*
 * Event carrying the link the home screen hands to the share helper.
 */
package home

import ui.events.Event

data class ShareApp(val link: String) : Event
