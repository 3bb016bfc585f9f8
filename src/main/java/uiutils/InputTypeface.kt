package uiutils

import android.graphics.Typeface
import android.widget.EditText

/** Gives an input field the app's regular typeface (a password field would otherwise fall back to monospace). */
fun EditText.setEmailTypeFace() {
    typeface = Typeface.DEFAULT
}
