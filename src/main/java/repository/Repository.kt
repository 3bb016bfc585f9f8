package repository

/** The app's data sources and stores. */
interface Repository
