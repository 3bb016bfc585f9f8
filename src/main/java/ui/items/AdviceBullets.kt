/*
 * Builds one styled text of numbered advice bullets. Each advice is followed by a blank line, and
 * its first character gets a square bullet span. The span uses the brand green color, white number
 * text and the given typeface, falling back to the default typeface.
 */
package ui.items

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import com.welmetor.yogaclub.R
import resources.ResourceProvider
import spans.SquareBullet
import kotlin.math.ceil
import kotlin.math.roundToInt

fun buildAdvices(
    advices: List<String>,
    resourceProvider: ResourceProvider,
): CharSequence? {
    // Dimensions are rounded up first, so 3.2 px becomes 4.
    val radius = ceil(resourceProvider.getDimension(R.dimen.asana_advice_bullet_radius)).roundToInt()
    val gap = ceil(resourceProvider.getDimension(R.dimen.asana_info_dialog_fragment_bullet_gap)).roundToInt()
    val textSize = ceil(resourceProvider.getDimension(R.dimen.asana_advice_bullet_text_size))

    return when {
        // An empty list gives null instead of an empty text.
        advices.isEmpty() -> null
        else -> {
            val builder = SpannableStringBuilder()
            for (i in advices.indices) {
                // The span covers only index 0, and an empty advice still has its appended newline
                // to carry the span.
                val string = SpannableString(advices[i] + "\n\n")
                val color = resourceProvider.getColor(R.color.bg_brand_green)
                val textColor = Color.WHITE
                // Bullets are 1-based, so the third advice shows "3".
                val text = (i + 1).toString()
                val typeface = resourceProvider.getTypeface() ?: Typeface.DEFAULT
                val bullet = SquareBullet.BulletText(text, textColor, textSize, typeface)
                val span = SquareBullet(gap, color, radius, bullet)
                string.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.append(string)
            }
            // Trimming removes surrounding whitespace, chiefly the two newlines after the last
            // advice.
            builder.trim()
        }
    }
}

/** The advices as numbered bullets, called on the list. */
@JvmName("buildAdvicesOf")
fun List<String>.buildAdvices(resourceProvider: ResourceProvider): CharSequence? = buildAdvices(this, resourceProvider)
