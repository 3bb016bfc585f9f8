package presentation.ui

import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.welmetor.yogaclub.R

/** The field's message shown as an error. */
fun TextView.setError() = setTextColor(ContextCompat.getColor(context, R.color.bg_brand_red))

/** The field's message shown as a plain hint. */
fun TextView.setDefault() = setTextColor(ContextCompat.getColor(context, R.color.text_color))

/** The cursor after the field's text. */
fun EditText.setCursorToTheEnd() = setSelection(text.length)
