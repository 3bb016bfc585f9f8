package app.subscription.period

/** The plan picked on an upsell: a year (double), a year with the gift mat, or a month. */
enum class SubscriptionPeriod { YEAR, YEAR_WITH_MAT, MONTH }
