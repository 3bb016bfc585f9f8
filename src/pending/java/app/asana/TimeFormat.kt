package app.asana

import mr.d_2
import mr.o

fun formatMinutesSeconds(timeMillis: Long): String {
    val timeZone = d_2.a(null).P()
    val dateTime = o(timeMillis, timeZone)
    val chronology = dateTime.v.Q(null)
    val millis = chronology.J(dateTime, System.currentTimeMillis())
    return mr.a_2(millis, chronology).g(qr.a_2.a("mm:ss"))
}
