// Plain stand-in for Google Fit's session history (play-services-fitness is not served here), not the real SDK.
// The practices the app writes to Google Fit (only with a Google account that granted the Fit access) are kept
// in memory, in the order written; nothing leaves the device.
package fitness

import time.Timestamp

object GoogleFitHistory : FitnessSessionWriter {

    /** A practice as written: its name, start and end, length in ms and calories. */
    data class Session(val name: String, val start: Timestamp, val end: Timestamp, val durationMs: Long, val calories: Float)

    val sessions = mutableListOf<Session>()

    override suspend fun insertSession(name: String, startDate: Timestamp, endDate: Timestamp, calories: Long, value: Float) {
        sessions += Session(name, startDate, endDate, calories, value)
    }
}
