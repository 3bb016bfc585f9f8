/*
 * Event asking the home screen to lock its activity to portrait.
 */
package home

import ui.events.Event

object OrientationPortrait : Event
