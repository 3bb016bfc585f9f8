/*
 * Contract for working out schedule slots from LogResponse entries. One method returns the chosen
 * slots, and the other renders them as a string. Both take slot bounds, the current time and a
 * last-seen time.
 */
package targeting

import logging.LogResponse
import java.time.ZonedDateTime

interface ScheduleResolver {
    fun resolveSlots(
        slots: List<LogResponse>,
        slotStart: LogResponse,
        slotEnd: LogResponse,
        currentTime: ZonedDateTime,
        lastSeen: ZonedDateTime
    ): List<LogResponse>

    fun formatSlots(
        slots: List<LogResponse>,
        slotTimingStart: LogResponse,
        slotTimingEnd: LogResponse,
        currentTime: ZonedDateTime,
        lastSeen: ZonedDateTime
    ): String
}
