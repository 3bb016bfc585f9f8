/*
 * Immutable log text paired with a zoned date-time.
 */
package logging

import java.time.ZonedDateTime

data class LogResponse(
    val zonedDateTime: ZonedDateTime,
    val log: String,
)
