package dates

import android.app.DatePickerDialog
import android.widget.DatePicker
import org.joda.time.DateTime
import org.joda.time.LocalDate

/** Hands the picked day on as the epoch milliseconds of its start (local time). */
class DateSetListener(private val onDateSet: (Long) -> Unit) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) =
        onDateSet(LocalDate(year, month + 1, dayOfMonth).toDateTimeAtStartOfDay().millis)
}

/** A day as the screens show it. */
fun DateTime.format(): String = toString("dd.MM.yyyy")
