/*
 * Holds the gender for the change screen, defaulting to OTHER.
 */
package app.gender

import app.common.observers.ViewState
import app.model.Gender

data class ChangeGenderViewState(
    val gender: Gender = Gender.OTHER
) : ViewState
