/*
 * Error event that carries a StringResource, built from raw text or from an Android string
 * resource id.
 */
package ui.events

import androidx.annotation.StringRes
import app.ui.resources.StringResource

data class ErrorMessageEvent(val errorMessageResource: StringResource) : Event {
    constructor(errorMessage: String) : this(StringResource(errorMessage))
    constructor(@StringRes stringRes: Int) : this(StringResource(stringRes))
}
