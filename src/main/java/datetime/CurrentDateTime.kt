package datetime

import java.time.LocalDate

/** Today, as the lesson reminders read it. */
class CurrentDateTime(private val date: LocalDate = LocalDate.now()) {

    fun dayOfWeek() = WeekDay(date.dayOfWeek.value % 7)

    /** A day of the week: 0 for Sunday, 1 for Monday ... 6 for Saturday. */
    class WeekDay(private val value: Int) {
        fun value() = value
    }
}
