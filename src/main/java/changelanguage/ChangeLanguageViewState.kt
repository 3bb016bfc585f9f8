/*
 * Immutable view state holding the chosen language, defaulting to RU.
 */
package changelanguage

import app.common.observers.ViewState
import app.model.Language

data class ChangeLanguageViewState(
    val language: Language = Language.RU
) : ViewState {
    fun withLanguage(language: Language) = copy(language = language)
}
