/*
 * Closed set of four singleton UI events for exhaustive when-matching.
 */
package ui.events2

sealed class UiEvent {
    object PrimaryEvent : UiEvent()
    object SecondaryEvent : UiEvent()
    object TertiaryEvent : UiEvent()
    object QuaternaryEvent : UiEvent()
}
