package fitness

import time.Timestamp

/** Writes a finished practice to Google Fit as a session: its name, start and end, length in ms and calories. */
interface FitnessSessionWriter {
    suspend fun insertSession(name: String, startDate: Timestamp, endDate: Timestamp, calories: Long, value: Float)
}
