package utils

import android.widget.TextView

/** Russian plural forms and the hours and minutes of a duration as the statistics show them. */
object PluralUtils {

    /** The form of a noun for [count]: [one] (1, 21, ...), [few] (2-4, 22-24, ...) or [many]. */
    fun pluralForm(count: Int, one: String, few: String, many: String): String {
        val lastTwo = count % 100
        val last = count % 10
        return when {
            lastTwo in 11..14 -> many
            last == 1 -> one
            last in 2..4 -> few
            else -> many
        }
    }

    /** Shows [totalSeconds] on [hours] as hours and minutes. */
    fun formatHours(hours: TextView, totalSeconds: Int, isEngLang: Boolean) {
        val h = totalSeconds / 3600
        val m = totalSeconds % 3600 / 60
        hours.text = if (isEngLang) {
            "$h ${if (h == 1) "hour" else "hours"} $m ${if (m == 1) "minute" else "minutes"}"
        } else {
            "$h ${pluralForm(h, "час", "часа", "часов")} $m ${pluralForm(m, "минута", "минуты", "минут")}"
        }
    }
}
