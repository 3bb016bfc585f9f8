package time

/** A moment in time, in milliseconds since the epoch, with the zone it is read in. */
data class Timestamp(val epochMillis: Long = System.currentTimeMillis(), val zoneId: Zone = Zone.DEFAULT) {
    fun toDate(): java.util.Date = java.util.Date(epochMillis)
}

typealias Timestamp2 = Timestamp

enum class Zone {
    DEFAULT,
    UTC
}

/** The zones under the names the network mappings use. */
typealias TimeZone = Zone

object TimeZones {
    val defaultZone = Zone.DEFAULT
}
