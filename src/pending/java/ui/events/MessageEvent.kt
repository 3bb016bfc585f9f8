/*
 * Event that carries a message as a StringResource.
 */
package ui.events

data class MessageEvent(val messageResource: app.ui.resources.StringResource) : Event
