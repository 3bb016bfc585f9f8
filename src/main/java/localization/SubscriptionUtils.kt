package localization

import java.time.Instant
import java.util.concurrent.TimeUnit

/** The server's dates (ISO 8601 in UTC, e.g. 2026-12-11T10:00:00.000Z). */
object DateParser {
    fun parseMillis(date: String): Long = Instant.parse(date).toEpochMilli()
}

/** A subscription's days, from the server's start and expiry dates. */
object SubscriptionUtils {
    /** The whole days left until [expireDate]. */
    fun daysLeft(expireDate: String?): Int = days(System.currentTimeMillis(), expireDate?.let(DateParser::parseMillis) ?: 0)

    /** The subscription's length in days and the days gone since [startedAt]. */
    fun totalAndProgress(startedAt: String?, expireDate: String?): Pair<Int, Int> {
        val start = startedAt?.let(DateParser::parseMillis) ?: System.currentTimeMillis()
        return Pair(days(start, expireDate?.let(DateParser::parseMillis) ?: start), days(start, System.currentTimeMillis()))
    }

    private fun days(from: Long, to: Long) = TimeUnit.MILLISECONDS.toDays(to - from).toInt().coerceAtLeast(0)
}
