/*
 * Stateless singleton event the view model posts when clear-search is clicked.
 */
package search.challenge.presentation

import ui.events.Event

object ClearSearchEvent : Event
