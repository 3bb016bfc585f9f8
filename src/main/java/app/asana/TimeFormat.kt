/*
 * Formats milliseconds as UTC minute-of-hour and seconds, so 65000 gives 01:05 and a full hour
 * wraps to 00:00.
 */
package app.asana

import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

fun formatMinutesSeconds(timeMillis: Long): String {
    return DateTimeFormat.forPattern("mm:ss").withZone(DateTimeZone.UTC).print(timeMillis)
}
