package repository

/** Marks a data source of the app's domain layer. */
interface Repository
