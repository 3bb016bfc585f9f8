package app.time

import java.time.temporal.WeekFields
import java.util.Locale

/** The week of the device's locale, as the reminder dialog reads it. */
class FirstDayOfWeekProvider {

    fun locale() = LocaleWeek(Locale.getDefault())

    class LocaleWeek(private val locale: Locale) {
        /** The locale's first day of the week: 0 for Sunday, 1 for Monday ... 6 for Saturday. */
        fun firstDayOfWeek() = WeekFields.of(locale).firstDayOfWeek.value % 7
    }
}
