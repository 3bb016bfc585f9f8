package app.dates

/** Joda-Time patterns of the dates the screens show. */
object DateFormats {
    /** The day a lesson of the profile's history was finished. */
    const val historyDate = "d MMMM yyyy"
}
