/*
 * A single shared Event instance that carries no data.
 */
package app.search2

import ui.events.Event

object ClearSearchEvent : Event
