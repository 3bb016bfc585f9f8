/*
 * A single event type through which the view model asks the screen to close.
 */
package ixlafen

import ui.events.Event

sealed class IxlaFenEvent: Event {
    object CloseEvent : IxlaFenEvent()
}
