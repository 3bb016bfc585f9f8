/*
 * Contract for targeting data: suspend reads of slots within a time range and of current and next
 * responses, selected-id storage, seen marking and saving refreshed responses.
 */
package targeting

import logging.LogResponse
import java.time.ZonedDateTime

interface TargetingRepository {
    suspend fun resolveSlots(
        from: ZonedDateTime,
        to: ZonedDateTime,
    ): List<LogResponse>

    suspend fun getCurrent(): LogResponse
    suspend fun getNext(): LogResponse

    /**
     * Returns the set of selected ids.
     */
    fun getSelectedIds(): HashSet<String>

    /**
     * Takes the ids as a single String, though getSelectedIds returns a set.
     */
    fun setSelectedIds(ids: String)

    suspend fun markAsSeen(currentTime: ZonedDateTime, source: String)

    suspend fun saveCurrentResponse(refreshedAt: String, key: String, campaigns: List<LogResponse>)
}
