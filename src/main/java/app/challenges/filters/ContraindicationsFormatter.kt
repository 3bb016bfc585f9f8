/*
 * Turns a list of contraindication strings into one styled text, with each entry on its own line
 * behind an IconBulletSpan, or returns null when there is nothing to show. The top-level function
 * does all the work and the object only forwards to it.
 */
package app.challenges.filters

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned

import com.welmetor.yogaclub.R

import resources.ResourceProvider
import span.IconBulletSpan

fun formatContraindications(
    contraindications: List<String>,
    textColor: Int,
    imageColor: Int,
    resourceProvider: ResourceProvider
): CharSequence? {
    val none = resourceProvider.getString(R.string.none)
    // A lone entry equal to the localized none string, in any letter case, counts as an empty
    // list.
    val hasNoContraindications = contraindications.isEmpty() ||
        (contraindications.size == 1 && contraindications[0].equals(none, ignoreCase = true))
    return when {
        hasNoContraindications -> null
        else -> {
            // The final trim() removes the newline after the last entry, so the text does not end
            // on a blank line.
            SpannableStringBuilder().apply {
                contraindications.forEach { contraItem ->
                    append(
                        SpannableString("$contraItem\n").apply {
                            val maskIconDrawableForSubtitle = resourceProvider.getColor(R.color.bg_brand_red)
                            // The span covers only the character from index 0 to 1 of each entry's
                            // line.
                            setSpan(
                                IconBulletSpan(
                                    imageColor,
                                    maskIconDrawableForSubtitle,
                                    textColor
                                ),
                                0,
                                1,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    )
                }
            }.trim()
        }
    }
}

/** The contraindications' formatting, under the object the asana info dialog calls it on. */
object ContraindicationsFormatter {
    /**
     * The call uses the full package name, because an unqualified call here would resolve to this
     * same member and recurse.
     */
    fun formatContraindications(contraindications: List<String>, textColor: Int, imageColor: Int, resourceProvider: ResourceProvider) =
        app.challenges.filters.formatContraindications(contraindications, textColor, imageColor, resourceProvider)
}
