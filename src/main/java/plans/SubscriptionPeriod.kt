package plans

/** The plan chosen on the paywall with the mat: a month, a year, or a year with the mat. */
enum class SubscriptionPeriod { MONTH, YEAR, YEAR_WITH_MAT }
