/*
 * Screens monitoring log requests and records, treating the Unix epoch at UTC as an unset date.
 * Both methods build the same epoch value and compare DateUtils parse results against it.
 */
package app.monitoring.validation

import cloud.galvenor.mobile_sdk.monitoring.data.room.entities.MonitoringEntity
import dates.DateUtils
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import logs.LogRequest

class LogRequestValidator {

    /**
     * Because apply is inline, each return false exits this function directly, and only a request
     * that passes every check reaches let and yields true.
     */
    fun isValidLogRequest(logRequest: LogRequest): Boolean =
        logRequest.apply {
            if (this.requestId.isNullOrBlank()) return false
            if (this.deviceId.isNullOrBlank()) return false

            // A date equal to the epoch start counts as unset
            val nullableParsedDate = LocalDateTime.parse(
                "1970-01-01T00:00:00",
                DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
            ).atZone(ZoneOffset.UTC)
            // The blank check runs first, so parseDate only receives non-blank text; a "from"
            // parsing to 1970-01-01T00:00:00 UTC is rejected.
            if (this.from.isNullOrBlank()
                || DateUtils.parseDate(this.from) == nullableParsedDate
            ) {
                return false
            }
            if (this.to.isNullOrBlank()
                || DateUtils.parseDate(this.to) == nullableParsedDate
            ) {
                return false
            }
        }.let { true }

    fun hasRealTimestamp(monitoringEntity: MonitoringEntity): Boolean {
        val nullableParsedDate = LocalDateTime.parse(
            "1970-01-01T00:00:00",
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
        ).atZone(ZoneOffset.UTC)
        // Only an exact match with the epoch value fails; every other parsed timestamp counts as
        // real.
        if (DateUtils.parseTimestamp(monitoringEntity.b) == nullableParsedDate) {
            return false
        }
        return true
    }
}
