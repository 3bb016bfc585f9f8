/*
 * Events for the language screen; LanguageSaved makes the fragment navigate back.
 */
package changelanguage

import ui.events.Event

sealed class ChangeLanguageEvent : Event {
    object LanguageSaved : ChangeLanguageEvent()
}
