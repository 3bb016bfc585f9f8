/*
 * Immutable request for one device's logs between two zoned timestamps.
 */
package logging

import java.time.ZonedDateTime

data class LogRequest(
    val requestId: String,
    val deviceId: String,
    val from: ZonedDateTime,
    val to: ZonedDateTime,
)
