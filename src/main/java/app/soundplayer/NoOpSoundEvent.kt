/*
 * Stateless event; the sound settings dialog dismisses itself when it receives it.
 */
package app.soundplayer

import ui.events.Event

object NoOpSoundEvent : Event
