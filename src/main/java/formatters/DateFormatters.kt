package formatters

import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

/** Date and time as the complaint's tech info reports it, e.g. 24.05.2024 18:30:05. */
val DATE_WITH_TIME_FORMATTER: DateTimeFormatter = DateTimeFormat.forPattern("dd.MM.yyyy HH:mm:ss")
